package mil.alvalix.model;

/*
 * Represents a high altitude group and the time adjustment, in seconds,
 * given to its members.
 */
public class HighAltitude {
	/**
	 * Fields have no setters, so values given to the constructor stay for the object's life, a
	 * null description included.
	 */
	private String description;
	private int groupid;
	private int adjustment;

	public HighAltitude(String description, int groupid, int adjustment) {
		super();
		this.description = description;
		this.groupid = groupid;
		this.adjustment = adjustment;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the groupid
	 */
	public int getGroupid() {
		return groupid;
	}

	/**
	 * @return the adjustment
	 */
	public int getAdjustment() {
		return adjustment;
	}
}
