/*
 * Stores geofences grouped under tags in two SQLite tables, using hand-written SQL through a
 * SQLDelight driver. Reads go through query, which maps each cursor row with the caller's mapper.
 * replaceTag swaps a tag's whole set inside one transaction. It adds the tag to the tag table when
 * rows are given and drops it when none are.
 */
package com.galrotro.android.geofencing.database

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement

/** The geofences to watch, by tag, in SQLite (in the shape SQLDelight gives its databases). */
class GeofencingDatabase(private val driver: SqlDriver) : TransacterImpl(driver) {

    fun <T> selectTags(mapper: (SqlCursor) -> T): List<T> = query("SELECT name FROM tag ORDER BY name", 0, null, mapper)

    fun <T> selectGeofencesByTag(tag: String, mapper: (SqlCursor) -> T): List<T> =
        query("SELECT id, tag, latitude, longitude, radius FROM geofence WHERE tag = ? ORDER BY id", 1, { bindString(1, tag) }, mapper)

    /** Replaces the geofences of [tag] with [rows], each bound as id, tag, latitude, longitude, radius. */
    fun replaceTag(tag: String, rows: List<SqlPreparedStatement.() -> Unit>) {
        transaction {
            // Deleting first removes this tag's geofences that are absent from rows.
            driver.execute(null, "DELETE FROM geofence WHERE tag = ?", 1) { bindString(1, tag) }
            // With id as primary key, an id stored under another tag is moved to this tag rather
            // than failing the insert.
            rows.forEach { driver.execute(null, "INSERT OR REPLACE INTO geofence (id, tag, latitude, longitude, radius) VALUES (?, ?, ?, ?, ?)", 5, it) }
            // An empty list removes the tag, so selectTags stops listing it.
            if (rows.isEmpty()) driver.execute(null, "DELETE FROM tag WHERE name = ?", 1) { bindString(1, tag) }
            else driver.execute(null, "INSERT OR REPLACE INTO tag (name) VALUES (?)", 1) { bindString(1, tag) }
        }
    }

    private fun <T> query(sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?, mapper: (SqlCursor) -> T): List<T> {
        val cursor = driver.executeQuery(null, sql, parameters, binders)
        // toList runs inside use because the sequence is lazy; the cursor closes once reading
        // ends, even if a mapper throws.
        return cursor.use { generateSequence { if (it.next()) mapper(it) else null }.toList() }
    }

    companion object Schema : SqlDriver.Schema {
        override val version = 1

        override fun create(driver: SqlDriver) {
            driver.execute(null, "CREATE TABLE tag (name TEXT NOT NULL PRIMARY KEY)", 0)
            // No foreign key ties geofence.tag to tag.name; the two tables are kept in step only
            // by replaceTag.
            driver.execute(null, "CREATE TABLE geofence (id TEXT NOT NULL PRIMARY KEY, tag TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, radius REAL NOT NULL)", 0)
        }

        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {}
    }
}
