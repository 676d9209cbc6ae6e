#!/bin/bash
# Builds the library and runs every test against a local MariaDB server:
# installs mariadb-server if missing, starts it, and creates the test database and user.
set -e
cd "$(dirname "$0")"
if ! dpkg -s mariadb-server >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  service mariadb start
fi
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS jydev;
CREATE USER IF NOT EXISTS 'jytest'@'localhost' IDENTIFIED BY 'jytest_pw';
GRANT ALL ON jydev.* TO 'jytest'@'localhost';
SQL
mvn -B test
