#!/usr/bin/env bash
# Stand-in for the Oracle database behind ALVALIX2DS: starts this machine's PostgreSQL, creates
# the role and database alvalix that the default alvalix.db.url names, and loads
# src/main/sql/procs.sql. Safe to run twice. Runs as root: it acts as the user postgres.
set -euo pipefail
cd "$(dirname "$0")/.."
version=$(ls /usr/lib/postgresql | sort -n | tail -n 1)
[ -d "/etc/postgresql/$version/main" ] || pg_createcluster "$version" main
# A server killed without a shutdown leaves its lock files, and its pid may still answer as a zombie.
pg_isready -q || {
	rm -f "/var/lib/postgresql/$version/main/postmaster.pid" /var/run/postgresql/.s.PGSQL.5432.lock
	pg_ctlcluster "$version" main start
}
admin() { runuser -u postgres -- psql -qtA -v ON_ERROR_STOP=1 -v name=alvalix; }
admin <<< "SELECT 1 FROM pg_roles WHERE rolname = :'name'" | grep -q 1 \
	|| admin <<< "CREATE ROLE :name LOGIN PASSWORD :'name'"
admin <<< "SELECT 1 FROM pg_database WHERE datname = :'name'" | grep -q 1 \
	|| admin <<< "CREATE DATABASE :name OWNER :name"
PGPASSWORD=alvalix PGOPTIONS=--client-min-messages=warning psql -q -v ON_ERROR_STOP=1 -h localhost -U alvalix -d alvalix -f src/main/sql/procs.sql
