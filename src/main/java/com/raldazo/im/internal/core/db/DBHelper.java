/*
 * Builds and migrates the SQLite schema for a local messaging store, covering profile settings,
 * conversations, messages, users, groups, friends, reactions, conversation tags, moments and
 * public keys. The Android framework decides which method runs when a database is opened. It calls
 * onCreate when the file has no tables yet, and onCreate writes the whole current schema in one
 * pass. It calls onUpgrade when the stored version is below the version constant. onUpgrade
 * replays numbered steps in order so that an older file ends up in the same shape as a new one.
 */
package com.raldazo.im.internal.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens one database file per name given to the constructor, and each file keeps its own stored
 * schema version. Fresh installs run only onCreate and never onUpgrade, so any schema change has
 * to be written in both places.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * The framework compares this with the version stored in the file. Raising it to N means
     * adding an "if (oldVersion < N)" block at the end of onUpgrade and the same change to
     * onCreate. No onDowngrade is overridden, so opening a file with a higher stored version fails
     * with the framework's default behaviour.
     */
    private static final int version = 24;

    /**
     * A null cursor factory gives the framework's default cursors.
     */
    DBHelper(Context context, String dbname) {
        super(context, dbname, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key is the primary key, so the table holds at most one value per key.
        String sql = "CREATE TABLE IF NOT EXISTS profile (key VARCHAR (64) PRIMARY KEY,value VARCHAR (64))";
        db.execSQL(sql);

        // The subchannel default of '' means rows written without a subchannel still carry a
        // concrete value for the three-column unique index below.
        sql = "CREATE TABLE IF NOT EXISTS conversation_info (id INTEGER PRIMARY KEY AUTOINCREMENT,conversation_type SMALLINT,conversation_id VARCHAR (64),draft TEXT,timestamp INTEGER,last_message_id VARCHAR (64),last_read_message_index INTEGER,last_message_index INTEGER,is_top BOOLEAN,top_time INTEGER,mute BOOLEAN,mention_info VARCHAR (64),last_message_type VARCHAR (64),last_message_client_uid VARCHAR (64),last_message_client_msg_no INTEGER,last_message_direction BOOLEAN,last_message_state SMALLINT,last_message_has_read BOOLEAN,last_message_timestamp INTEGER,last_message_sender VARCHAR (64),last_message_content TEXT,last_message_mention_info TEXT,last_message_seq_no INTEGER,unread_tag BOOLEAN,subchannel VARCHAR (64) DEFAULT '')";
        db.execSQL(sql);
        // A conversation is identified by type, id and subchannel together. SQLite treats NULLs as
        // distinct in a unique index, so only non-NULL subchannels such as the '' default are
        // deduplicated.
        sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_conversation2 ON conversation_info(conversation_type, conversation_id, subchannel)";
        db.execSQL(sql);
        sql = "CREATE INDEX IF NOT EXISTS idx_conversation_timestamp ON conversation_info(timestamp)";
        db.execSQL(sql);

        // Columns that upgrades add later (flags, life_time, life_time_after_read, destroy_time,
        // read_time, subchannel) are already part of this definition, so a fresh table matches an
        // upgraded one.
        sql = "CREATE TABLE IF NOT EXISTS message (id INTEGER PRIMARY KEY AUTOINCREMENT,conversation_type SMALLINT,conversation_id VARCHAR (64),type VARCHAR (64),message_uid VARCHAR (64),client_uid VARCHAR (64),direction BOOLEAN,state SMALLINT,has_read BOOLEAN,timestamp INTEGER,sender VARCHAR (64),content TEXT,extra TEXT,seq_no INTEGER,message_index INTEGER,read_count INTEGER DEFAULT 0,member_count INTEGER DEFAULT 0,is_deleted BOOLEAN DEFAULT 0,search_content TEXT,local_attribute TEXT,mention_info TEXT,refer_msg_id VARCHAR (64),flags INTEGER,life_time INTEGER DEFAULT 0,life_time_after_read INTEGER DEFAULT 0,destroy_time INTEGER DEFAULT 0,read_time INTEGER,subchannel VARCHAR (64) DEFAULT '')";
        db.execSQL(sql);
        // Unique per message_uid. Rows whose message_uid is NULL are not held to this rule by
        // SQLite.
        sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_message ON message(message_uid)";
        db.execSQL(sql);
        sql = "CREATE INDEX IF NOT EXISTS idx_message_client_uid ON message(client_uid)";
        db.execSQL(sql);
        sql = "CREATE INDEX IF NOT EXISTS idx_message_timestamp ON message(timestamp)";
        db.execSQL(sql);
        sql = "CREATE INDEX IF NOT EXISTS idx_message_destroy_time ON message(destroy_time)";
        db.execSQL(sql);
        sql = "CREATE INDEX IF NOT EXISTS idx_message_conversation_subchannel ON message(conversation_type, conversation_id, subchannel)";
        db.execSQL(sql);
        sql = "CREATE INDEX IF NOT EXISTS idx_message_conversation_subchannel_ts ON message(conversation_type, conversation_id, subchannel, timestamp)";
        db.execSQL(sql);
        // Because destroy_time is the leading column, SQLite can use this index only for queries
        // that constrain destroy_time first.
        sql = "CREATE INDEX IF NOT EXISTS idx_message_ds_conversation_ts2 ON message(destroy_time, conversation_type, conversation_id, subchannel, timestamp)";
        db.execSQL(sql);
        sql = "CREATE INDEX IF NOT EXISTS idx_message_state ON message(state)";
        db.execSQL(sql);
        sql = "CREATE INDEX IF NOT EXISTS idx_message_sender ON message(sender)";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS user (id INTEGER PRIMARY KEY AUTOINCREMENT,user_id VARCHAR (64),name VARCHAR (64),portrait TEXT,extension TEXT,user_type INTEGER DEFAULT 0,updated_time INTEGER)";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS group_info (id INTEGER PRIMARY KEY AUTOINCREMENT,group_id VARCHAR (64),name VARCHAR (64),portrait TEXT,extension TEXT,updated_time INTEGER)";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS group_member (id INTEGER PRIMARY KEY AUTOINCREMENT,group_id VARCHAR (64),user_id VARCHAR (64),display_name VARCHAR (64),extension TEXT,updated_time INTEGER)";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS friend (id INTEGER PRIMARY KEY AUTOINCREMENT,user_id VARCHAR (64),is_friend BOOLEAN,name VARCHAR (64),updated_time INTEGER)";
        db.execSQL(sql);
        // The unique indexes come after all four tables exist, and each one keys a table by its
        // external id, so a second insert with the same id conflicts instead of adding a row.
        sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_user ON user(user_id)";
        db.execSQL(sql);
        sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_group ON group_info(group_id)";
        db.execSQL(sql);
        sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_group_member ON group_member(group_id, user_id)";
        db.execSQL(sql);
        sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_friend ON friend(user_id)";
        db.execSQL(sql);

        // The message id is the primary key, so each message has a single row of reactions.
        sql = "CREATE TABLE IF NOT EXISTS reaction (messageId VARCHAR (64) PRIMARY KEY,reactions TEXT)";
        db.execSQL(sql);

        // The subchannel default plays the same part here as in conversation_info for the unique
        // index that follows.
        sql = "CREATE TABLE IF NOT EXISTS conversation_tag (id INTEGER PRIMARY KEY AUTOINCREMENT,tag_id VARCHAR (64),conversation_type SMALLINT,conversation_id VARCHAR (64),subchannel VARCHAR (64) DEFAULT '')";
        db.execSQL(sql);
        sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_conversation_tag2 ON conversation_tag(tag_id, conversation_type, conversation_id, subchannel)";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS moment (moment_id VARCHAR (64) PRIMARY KEY,content TEXT,media_array TEXT,user_info TEXT,reaction_array TEXT,comment_array TEXT,create_time INTEGER)";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS conversation_tag_info (id INTEGER PRIMARY KEY AUTOINCREMENT,tag_id VARCHAR (64),name VARCHAR (64),type SMALLINT)";
        db.execSQL(sql);
        sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_tag_info ON conversation_tag_info(tag_id)";
        db.execSQL(sql);

        // The unique index below allows one key per user and device pair.
        sql = "CREATE TABLE IF NOT EXISTS public_key (id INTEGER PRIMARY KEY AUTOINCREMENT,user_id VARCHAR (64),device_id VARCHAR (64),public_key BLOB)";
        db.execSQL(sql);
        sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_public_key ON public_key(user_id, device_id)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Holds the current statement. Each step overwrites it before executing, and it is not
        // read afterwards.
        String sql = "";
        // This step has no try/catch. A failure here propagates out of onUpgrade, the framework's
        // upgrade transaction is rolled back, and the stored version stays unchanged.
        if (oldVersion < 2) {
            sql = "ALTER TABLE conversation_info ADD COLUMN unread_tag BOOLEAN";
            sqLiteDatabase.execSQL(sql);
        }
        if (oldVersion < 3) {
            // Every later step catches SQLiteException, prints it and moves on to the next step.
            // onUpgrade then returns normally, so the stored version still becomes 24, and
            // statements skipped inside a failed step are never retried.
            try {
                sql = "CREATE INDEX IF NOT EXISTS idx_message_client_uid ON message(client_uid)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 4) {
            try {
                // This index is removed again in the version 16 step and replaced by one that
                // includes subchannel.
                sql = "CREATE INDEX IF NOT EXISTS idx_message_conversation ON message(conversation_type, conversation_id)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 5) {
            try {
                sql = "ALTER TABLE message ADD COLUMN flags INTEGER";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 6) {
            try {
                sql = "CREATE TABLE IF NOT EXISTS reaction (messageId VARCHAR (64) PRIMARY KEY,reactions TEXT)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 7) {
            try {
                sql = "CREATE TABLE IF NOT EXISTS group_member (id INTEGER PRIMARY KEY AUTOINCREMENT,group_id VARCHAR (64),user_id VARCHAR (64),display_name VARCHAR (64),extension TEXT,updated_time INTEGER)";
                sqLiteDatabase.execSQL(sql);
                sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_group_member ON group_member(group_id, user_id)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 8) {
            try {
                // This table already has subchannel, but its unique index below does not. The
                // version 14 step drops that index and rebuilds it with subchannel.
                sql = "CREATE TABLE IF NOT EXISTS conversation_tag (id INTEGER PRIMARY KEY AUTOINCREMENT,tag_id VARCHAR (64),conversation_type SMALLINT,conversation_id VARCHAR (64),subchannel VARCHAR (64) DEFAULT '')";
                sqLiteDatabase.execSQL(sql);
                sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_conversation_tag ON conversation_tag(tag_id, conversation_type, conversation_id)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 9) {
            try {
                sql = "CREATE INDEX IF NOT EXISTS idx_message_conversation_ts ON message(conversation_type, conversation_id, timestamp)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        // The three ALTERs share one try, so if the first throws, for example on a column that
        // already exists, the other two are skipped.
        if (oldVersion < 10) {
            try {
                sql = "ALTER TABLE message ADD COLUMN life_time INTEGER DEFAULT 0";
                sqLiteDatabase.execSQL(sql);
                sql = "ALTER TABLE message ADD COLUMN life_time_after_read INTEGER DEFAULT 0";
                sqLiteDatabase.execSQL(sql);
                sql = "ALTER TABLE message ADD COLUMN destroy_time INTEGER DEFAULT 0";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Example with oldVersion 6: the version 7 step creates group_member with updated_time
        // already present. Here user and group_info gain the column, and the group_member ALTER
        // then throws duplicate column, which is printed, and the step ends.
        if (oldVersion < 11) {
            try {
                sql = "ALTER TABLE user ADD COLUMN updated_time INTEGER";
                sqLiteDatabase.execSQL(sql);
                sql = "ALTER TABLE group_info ADD COLUMN updated_time INTEGER";
                sqLiteDatabase.execSQL(sql);
                sql = "ALTER TABLE group_member ADD COLUMN updated_time INTEGER";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 12) {
            try {
                sql = "CREATE INDEX IF NOT EXISTS idx_message_ds_conversation_ts ON message(destroy_time, conversation_type, conversation_id, timestamp)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 13) {
            try {
                sql = "ALTER TABLE message ADD COLUMN read_time INTEGER";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 14) {
            try {
                // The column has to exist before the index on the next line can name it. Existing
                // rows read the '' default.
                sql = "ALTER TABLE message ADD COLUMN subchannel VARCHAR (64) DEFAULT ''";
                sqLiteDatabase.execSQL(sql);
                sql = "CREATE INDEX IF NOT EXISTS idx_message_ds_conversation_ts2 ON message(destroy_time, conversation_type, conversation_id, subchannel, timestamp)";
                sqLiteDatabase.execSQL(sql);

                sql = "ALTER TABLE conversation_info ADD COLUMN subchannel VARCHAR (64) DEFAULT ''";
                sqLiteDatabase.execSQL(sql);
                try {
                    sql = "ALTER TABLE conversation_tag ADD COLUMN subchannel VARCHAR (64) DEFAULT ''";
                    sqLiteDatabase.execSQL(sql);
                } catch (SQLiteException e) {
                    // The version 8 step may already have made the table with subchannel. Only that
                    // duplicate column is let through; any other failure ends the step as before.
                    if (!String.valueOf(e.getMessage()).contains("duplicate column")) {
                        // The rethrown exception reaches the outer catch below and skips the index
                        // drops and rebuilds that follow.
                        throw e;
                    }
                    e.printStackTrace();
                }
                // IF EXISTS makes each drop a no-op when the index is absent. The old unique
                // indexes left out subchannel, so two rows that differ only in subchannel could
                // not have coexisted under them.
                sql = "DROP INDEX IF EXISTS idx_conversation";
                sqLiteDatabase.execSQL(sql);
                sql = "DROP INDEX IF EXISTS idx_conversation_tag";
                sqLiteDatabase.execSQL(sql);

                // If existing rows already repeat a (type, id, subchannel) key, creating this
                // index throws and the outer catch prints it, leaving the table without this
                // index.
                sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_conversation2 ON conversation_info(conversation_type, conversation_id, subchannel)";
                sqLiteDatabase.execSQL(sql);
                sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_conversation_tag2 ON conversation_tag(tag_id, conversation_type, conversation_id, subchannel)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 15) {
            try {
                sql = "CREATE TABLE IF NOT EXISTS moment (moment_id VARCHAR (64) PRIMARY KEY,content TEXT,media_array TEXT,user_info TEXT,reaction_array TEXT,comment_array TEXT,create_time INTEGER)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Drops message indexes that leave out subchannel and creates the subchannel-aware set. IF
        // NOT EXISTS turns the repeat of the version 14 index into a no-op.
        if (oldVersion < 16) {
            try {
                sql = "DROP INDEX IF EXISTS idx_message_conversation";
                sqLiteDatabase.execSQL(sql);
                sql = "DROP INDEX IF EXISTS idx_message_conversation_ts";
                sqLiteDatabase.execSQL(sql);
                sql = "DROP INDEX IF EXISTS idx_message_ds_conversation_ts";
                sqLiteDatabase.execSQL(sql);

                sql = "CREATE INDEX IF NOT EXISTS idx_message_timestamp ON message(timestamp)";
                sqLiteDatabase.execSQL(sql);
                sql = "CREATE INDEX IF NOT EXISTS idx_message_destroy_time ON message(destroy_time)";
                sqLiteDatabase.execSQL(sql);
                sql = "CREATE INDEX IF NOT EXISTS idx_message_conversation_subchannel ON message(conversation_type, conversation_id, subchannel)";
                sqLiteDatabase.execSQL(sql);
                // This repeats the index from the version 14 step. It runs here as well because
                // that step may have stopped early inside its try.
                sql = "CREATE INDEX IF NOT EXISTS idx_message_ds_conversation_ts2 ON message(destroy_time, conversation_type, conversation_id, subchannel, timestamp)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        // The single-statement steps from here on only add an index or table, and IF NOT EXISTS
        // makes each one a no-op where the object is already there.
        if (oldVersion < 17) {
            try {
                sql = "CREATE INDEX IF NOT EXISTS idx_message_state ON message(state)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 18) {
            try {
                sql = "CREATE INDEX IF NOT EXISTS idx_conversation_timestamp ON conversation_info(timestamp)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 19) {
            try {
                sql = "CREATE INDEX IF NOT EXISTS idx_message_sender ON message(sender)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 20) {
            try {
                // Matches the friend definition in onCreate, including its unique user_id index.
                sql = "CREATE TABLE IF NOT EXISTS friend (id INTEGER PRIMARY KEY AUTOINCREMENT,user_id VARCHAR (64),is_friend BOOLEAN,name VARCHAR (64),updated_time INTEGER)";
                sqLiteDatabase.execSQL(sql);
                sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_friend ON friend(user_id)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 21) {
            try {
                sql = "CREATE INDEX IF NOT EXISTS idx_message_conversation_subchannel_ts ON message(conversation_type, conversation_id, subchannel, timestamp)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 22) {
            try {
                // The unique index allows one row per tag_id, as in onCreate.
                sql = "CREATE TABLE IF NOT EXISTS conversation_tag_info (id INTEGER PRIMARY KEY AUTOINCREMENT,tag_id VARCHAR (64),name VARCHAR (64),type SMALLINT)";
                sqLiteDatabase.execSQL(sql);
                sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_tag_info ON conversation_tag_info(tag_id)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }

        if (oldVersion < 23) {
            try {
                // Matches onCreate, with one key row per user and device pair.
                sql = "CREATE TABLE IF NOT EXISTS public_key (id INTEGER PRIMARY KEY AUTOINCREMENT,user_id VARCHAR (64),device_id VARCHAR (64),public_key BLOB)";
                sqLiteDatabase.execSQL(sql);
                sql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_public_key ON public_key(user_id, device_id)";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }

        if (oldVersion < 24) {
            try {
                // DEFAULT 0 gives existing user rows the same user_type value that onCreate's
                // definition gives new rows when none is supplied.
                sql = "ALTER TABLE user ADD COLUMN user_type INTEGER DEFAULT 0";
                sqLiteDatabase.execSQL(sql);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }
}
