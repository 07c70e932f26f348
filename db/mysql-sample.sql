-- Sample data source for the drivers and tests: one small sales table in viz_backend.
SET NAMES utf8mb4;
CREATE DATABASE IF NOT EXISTS viz_backend DEFAULT CHARACTER SET utf8mb4;
USE viz_backend;
CREATE TABLE IF NOT EXISTS sales (
	city VARCHAR(32),
	province VARCHAR(32),
	product VARCHAR(32),
	longitude DOUBLE,
	latitude DOUBLE,
	amount DOUBLE,
	quantity INT
);
DELETE FROM sales;
INSERT INTO sales VALUES
	('北京', '北京', 'phone', 116.4, 39.9, 120.5, 3),
	('北京', '北京', 'laptop', 116.4, 39.9, 300, 1),
	('上海', '上海', 'phone', 121.47, 31.23, 80, 2),
	('广州', '广东', 'laptop', 113.26, 23.13, 250, 2),
	('深圳', '广东', 'phone', 114.06, 22.54, 95, 4);
