-- Tables of the game server (MariaDB), as the SQL in com.valtanix.share.bean.cmd uses them.
-- Load into an empty database: mariadb restaurant < restaurant.sql
-- Column order matters: the handlers insert positional values.
ALTER DATABASE CHARACTER SET utf8mb4;

CREATE TABLE `user` (
  user_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  reg_time BIGINT NOT NULL,
  is_guest TINYINT NOT NULL,
  user_name VARCHAR(128) NOT NULL,
  user_nick VARCHAR(64) NOT NULL,
  user_icon INT NOT NULL,
  user_pwd VARCHAR(64) NOT NULL,
  user_email VARCHAR(128) NOT NULL,
  user_sex TINYINT NOT NULL,
  user_imei VARCHAR(255) NOT NULL,
  `like` INT NOT NULL,
  like_limit INT NOT NULL,
  dislike INT NOT NULL,
  dislike_limit INT NOT NULL,
  `action` INT NOT NULL,
  action_limit INT NOT NULL,
  rate_update_time BIGINT NOT NULL,
  promo VARCHAR(32) NOT NULL,
  promo_limit INT NOT NULL,
  ban TINYINT NOT NULL,
  active_time BIGINT NOT NULL,
  user_last_login_time BIGINT NOT NULL,
  msg_update_time BIGINT NOT NULL,
  msg INT NOT NULL,
  msg_limit INT NOT NULL
);

CREATE TABLE cafe (
  user_id INT NOT NULL,
  cafe_id INT NOT NULL,
  user_icon INT NOT NULL,
  user_nick VARCHAR(64) NOT NULL,
  user_sex TINYINT NOT NULL,
  name VARCHAR(64) NOT NULL,
  score INT NOT NULL,
  `like` INT NOT NULL,
  dislike INT NOT NULL,
  visit INT NOT NULL,
  details MEDIUMBLOB NOT NULL,
  shop MEDIUMBLOB NOT NULL,
  credits INT NOT NULL,
  rank_like INT NOT NULL,
  rank_visit INT NOT NULL,
  time BIGINT NOT NULL,
  version_no INT NOT NULL
);

CREATE TABLE cafe_backup LIKE cafe;

CREATE TABLE friends (
  id0 INT NOT NULL,
  id1 INT NOT NULL,
  hot_point INT NOT NULL,
  reserved INT NOT NULL
);

CREATE TABLE friends_request (
  id0 INT NOT NULL,
  id1 INT NOT NULL,
  id0_name VARCHAR(64) NOT NULL,
  time BIGINT NOT NULL,
  type INT NOT NULL
);

CREATE TABLE msg (
  msg_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id0 INT NOT NULL,
  id1 INT NOT NULL,
  time BIGINT NOT NULL,
  msg BLOB NOT NULL,
  state INT NOT NULL
);

CREATE TABLE topup (
  user_id INT NOT NULL,
  order_id VARCHAR(128) NOT NULL,
  item_name VARCHAR(128) NOT NULL,
  value FLOAT NOT NULL,
  time BIGINT NOT NULL
);

CREATE TABLE server_info (
  server_name VARCHAR(64) NOT NULL,
  server_status INT NOT NULL,
  latest_version INT NOT NULL,
  warn_version INT NOT NULL,
  stop_version INT NOT NULL,
  upgrade_url VARCHAR(255) NOT NULL,
  google_play_url VARCHAR(255) NOT NULL
);

CREATE TABLE cafe_level (
  level_value INT NOT NULL,
  level_icon INT NOT NULL
);
INSERT INTO cafe_level VALUES (0, 0), (50, 1), (100, 2);

-- Not used by the handlers: the game server stand-in's UC orders (ids 31, 32); only tests add rows.
CREATE TABLE uc_order (
  order_id VARCHAR(128) NOT NULL PRIMARY KEY,
  account_id VARCHAR(128) NOT NULL,
  amount VARCHAR(32) NOT NULL,
  received TINYINT NOT NULL
);
