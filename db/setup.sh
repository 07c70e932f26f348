#!/usr/bin/env bash
# Installs and starts MariaDB and PostgreSQL on localhost, and makes the databases, accounts,
# sample tables and management repository that the drivers and tests use. Safe to run twice.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)

if ! command -v mariadbd >/dev/null 2>&1 || ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server postgresql
fi

service mariadb start || service mysql start
service postgresql start
for i in $(seq 1 30); do
	mariadb-admin ping --silent 2>/dev/null && break
	mariadb-admin -uroot -p123456 ping --silent 2>/dev/null && break
	sleep 1
done
for i in $(seq 1 30); do
	pg_isready -q -h localhost && break
	sleep 1
done

# root keeps its socket login and gets the password that the drivers use over TCP
if mariadb -uroot -e "select 1" >/dev/null 2>&1; then
	mariadb -uroot -e "ALTER USER 'root'@'localhost' IDENTIFIED VIA mysql_native_password USING PASSWORD('123456') OR unix_socket; FLUSH PRIVILEGES;"
fi
mariadb -uroot -p123456 < "$here/mysql-sample.sql"
mariadb -uroot -p123456 -e "CREATE DATABASE IF NOT EXISTS viz_management"
mariadb -uroot -p123456 viz_management < "$here/../src/main/resources/management.sql"

su postgres -c "psql -q -v ON_ERROR_STOP=1" <<'SQL'
DO $$ BEGIN
	IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'demo_user') THEN
		CREATE ROLE demo_user LOGIN PASSWORD '123456';
	END IF;
END $$;
SQL
if [ -z "$(su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname = 'test'\"")" ]; then
	su postgres -c "createdb -O demo_user test"
fi
PGPASSWORD=123456 psql -q -v ON_ERROR_STOP=1 -h localhost -U demo_user -d test -f "$here/postgresql-sample.sql"
echo "databases are ready"
