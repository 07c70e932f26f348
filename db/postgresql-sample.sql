-- Sample data source for the PostgreSQL driver: one small table in database test.
CREATE TABLE IF NOT EXISTS region_sales (
	region VARCHAR(32),
	amount NUMERIC(10, 2)
);
DELETE FROM region_sales;
INSERT INTO region_sales VALUES ('north', 120.5), ('south', 80), ('east', 250);
