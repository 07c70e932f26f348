-- Management repository: data sources, data sets, attributes, users, groups, privileges,
-- per-user attribute settings and data categories. Safe to load twice.
CREATE TABLE IF NOT EXISTS datasource (
	id VARCHAR(64) PRIMARY KEY,
	name VARCHAR(255),
	dataSourceType VARCHAR(64),
	dataSourceDescription VARCHAR(1024),
	registerDate DATE
);

CREATE TABLE IF NOT EXISTS datasourcelocation (
	id VARCHAR(64) PRIMARY KEY,
	name VARCHAR(255),
	dataSourceId VARCHAR(64),
	dataSourceType VARCHAR(64),
	ip VARCHAR(255),
	port INT,
	databaseName VARCHAR(255),
	userName VARCHAR(255),
	password VARCHAR(255),
	parameters VARCHAR(4096)
);

CREATE TABLE IF NOT EXISTS dataset (
	id VARCHAR(64) PRIMARY KEY,
	name VARCHAR(255),
	dataSourceId VARCHAR(64),
	dataSourceName VARCHAR(255),
	dataSetType VARCHAR(64),
	dataSetDescription VARCHAR(1024)
);

CREATE TABLE IF NOT EXISTS attribute (
	id VARCHAR(64) PRIMARY KEY,
	dataSourceId VARCHAR(64),
	dataSetId VARCHAR(64),
	seqno INT,
	name VARCHAR(255),
	attributeDataType VARCHAR(64),
	attributeDataTypeId INT
);

CREATE TABLE IF NOT EXISTS users (
	id VARCHAR(64) PRIMARY KEY,
	userName VARCHAR(255),
	password VARCHAR(255),
	email VARCHAR(255),
	description VARCHAR(1024),
	userRole VARCHAR(64),
	userGroupId VARCHAR(64),
	registerDate DATE,
	lastLoginDate DATE,
	enabled BOOLEAN
);

CREATE TABLE IF NOT EXISTS usergroup (
	id VARCHAR(64) PRIMARY KEY,
	name VARCHAR(255),
	userGroupDescription VARCHAR(1024),
	registerDate DATE
);

CREATE TABLE IF NOT EXISTS usergroupprivilege (
	id VARCHAR(64) PRIMARY KEY,
	userGroupId VARCHAR(64),
	userGroupName VARCHAR(255),
	dataSourceId VARCHAR(64),
	dataSourceName VARCHAR(255),
	privilege VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS attributeuserlocal (
	userId VARCHAR(64),
	attributeId VARCHAR(64),
	userName VARCHAR(255),
	dataSourceId VARCHAR(64),
	dataSourceName VARCHAR(255),
	dataSetId VARCHAR(64),
	dataSetName VARCHAR(255),
	attributeName VARCHAR(255),
	attributeDMType VARCHAR(64),
	attributeCategory VARCHAR(64),
	PRIMARY KEY (userId, attributeId)
);

CREATE TABLE IF NOT EXISTS datacategory (
	id VARCHAR(64) PRIMARY KEY,
	name VARCHAR(255),
	format VARCHAR(255)
);

-- built-in user groups, named by UserGroupType
INSERT IGNORE INTO usergroup VALUES ('AdminGroup', 'AdminGroup', 'built-in administrators', CURRENT_DATE);
INSERT IGNORE INTO usergroup VALUES ('PublicGroup', 'PublicGroup', 'built-in public users', CURRENT_DATE);

-- data categories, named by AttributeCategory
INSERT IGNORE INTO datacategory VALUES
	('DEFAULT', 'DEFAULT', 'any value'),
	('IP', 'IP', 'n.n.n.n'),
	('NATION_NAME', 'NATION_NAME', 'nation name'),
	('LONGITUDE', 'LONGITUDE', 'decimal degrees east'),
	('LATITUDE', 'LATITUDE', 'decimal degrees north'),
	('MOBILE_PHONE', 'MOBILE_PHONE', '11 digits'),
	('FIX_PHONE', 'FIX_PHONE', 'area code-number'),
	('CHINA_PROVINCE', 'CHINA_PROVINCE', 'province name'),
	('CHINA_CITY', 'CHINA_CITY', 'city name');
