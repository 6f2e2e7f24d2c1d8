package mil.alvalix.model;

import java.util.GregorianCalendar;

/*
 * Represents a modification to a fitness assessment
 * 
 * Used to track any and all changes to a single fitness
 * assessment.
 */
public class AuditItem {
	/**
	 * Identifies the fitness assessment this change belongs to.
	 */
	private int faid;
	private int roleid;
	private int famgrid;
	private String action;
	private GregorianCalendar modified;

	/**
	 * Leaves every field at its default: zeros, with null action and modified.
	 */
	public AuditItem() {

	}
	
	/**
	 * Stamps modified with the current time at construction, so the timestamp reflects creation
	 * rather than when the change is saved.
	 */
	public AuditItem(int faid, int roleid, int famgrid, String action) {
		super();
		this.faid = faid;
		this.roleid = roleid;
		this.famgrid = famgrid;
		this.action = action;
		this.modified = new GregorianCalendar();
	}

	/**
	 * @return the faid
	 */
	public int getFaid() {
		return faid;
	}

	/**
	 * @param faid the faid to set
	 */
	public void setFaid(int faid) {
		this.faid = faid;
	}

	/**
	 * @return the roleid
	 */
	public int getRoleid() {
		return roleid;
	}

	/**
	 * @param roleid the roleid to set
	 */
	public void setRoleid(int roleid) {
		this.roleid = roleid;
	}

	/**
	 * @return the famgrid
	 */
	public int getFamgrid() {
		return famgrid;
	}

	/**
	 * @param famgrid the famgrid to set
	 */
	public void setFamgrid(int famgrid) {
		this.famgrid = famgrid;
	}

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @param action the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @return the modified
	 */
	public GregorianCalendar getModified() {
		return modified;
	}

	/**
	 * @param modified the modified to set
	 */
	public void setModified(GregorianCalendar modified) {
		this.modified = modified;
	}
}
