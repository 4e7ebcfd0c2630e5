CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE operator (id INTEGER PRIMARY KEY, name TEXT, description TEXT, descriptionRu TEXT, descriptionKr TEXT,
    balansUssd TEXT, networkUssd TEXT, smsUssd TEXT, daqiqaUssd TEXT, cabinet TEXT);

CREATE TABLE news (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, description TEXT, descriptionRu TEXT,
    descriptionKr TEXT, operator INTEGER, date TEXT, url TEXT, urlRu TEXT);

CREATE TABLE menu (id INTEGER PRIMARY KEY, info TEXT, infoRu TEXT, infoKr TEXT, botUrl TEXT, email TEXT);

CREATE TABLE ussd (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, ussdCode TEXT, orderId INTEGER,
    operator INTEGER);

CREATE TABLE tarif (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, description TEXT, descriptionRu TEXT,
    descriptionKr TEXT, batafsil TEXT, batafsilRu TEXT, batafsilKr TEXT, image TEXT, ussdCode TEXT, orderId INTEGER,
    operator INTEGER);

CREATE TABLE stock (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, description TEXT, descriptionRu TEXT,
    descriptionKr TEXT, operator INTEGER, date TEXT, url TEXT, urlRu TEXT, image TEXT, imageRu TEXT);

CREATE TABLE adds (id INTEGER PRIMARY KEY, image TEXT, operator INTEGER);

CREATE TABLE contact (id INTEGER PRIMARY KEY, description TEXT, descriptionRu TEXT, descriptionKr TEXT,
    ussdOrPhone TEXT, orderId INTEGER, operator INTEGER);

CREATE TABLE networkCategory (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, info TEXT, infoRu TEXT,
    infoKr TEXT, orderId INTEGER, operator INTEGER);

CREATE TABLE network (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, price TEXT, priceRu TEXT,
    priceKr TEXT, hajmi TEXT, hajmiRu TEXT, hajmiKr TEXT, muddat TEXT, muddatRu TEXT, muddatKr TEXT,
    description TEXT, descriptionRu TEXT, descriptionKr TEXT, ussdCode TEXT, orderId INTEGER, operator INTEGER,
    category INTEGER);

CREATE TABLE serviceCategory (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, info TEXT, infoRu TEXT,
    infoKr TEXT, orderId INTEGER, operator INTEGER);

CREATE TABLE service (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, description TEXT,
    descriptionRu TEXT, descriptionKr TEXT, ussdCode TEXT, orderId INTEGER, operator INTEGER, category INTEGER);

CREATE TABLE smsCategory (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, info TEXT, infoRu TEXT,
    infoKr TEXT, orderId INTEGER, operator INTEGER);

CREATE TABLE sms (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, description TEXT,
    descriptionRu TEXT, descriptionKr TEXT, ussdCode TEXT, orderId INTEGER, operator INTEGER, category INTEGER);

CREATE TABLE daqiqaCategory (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, info TEXT, infoRu TEXT,
    infoKr TEXT, orderId INTEGER, operator INTEGER);

CREATE TABLE daqiqa (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, description TEXT,
    descriptionRu TEXT, descriptionKr TEXT, ussdCode TEXT, orderId INTEGER, operator INTEGER, category INTEGER);

CREATE TABLE databaseVersion (id INTEGER, version INTEGER);
