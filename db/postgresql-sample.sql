-- Sample data source for the PostgreSQL driver: one small table in database test, and one in a
-- schema outside the search path.
CREATE TABLE IF NOT EXISTS region_sales (
	region VARCHAR(32),
	amount NUMERIC(10, 2)
);
DELETE FROM region_sales;
INSERT INTO region_sales VALUES ('north', 120.5), ('south', 80), ('east', 250);
CREATE SCHEMA IF NOT EXISTS archive;
CREATE TABLE IF NOT EXISTS archive.old_region_sales (
	region VARCHAR(32),
	amount NUMERIC(10, 2)
);
