/*
 * Reads every row of a Room query into Movie objects for a MovieDaoImpl. call() runs the bound
 * query on the DAO's __db database, looks up each column index by name once, then copies each
 * row's values into a new Movie, in cursor order. The query stays bound to this object until
 * finalize releases it, so call() can be run more than once on the same instance.
 */
package app.download;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.Movie;

/**
 * Callable form lets Room or an executor run the read off the calling thread and hand back the
 * finished list.
 */
public final class MediaListQuery implements Callable<java.util.List<Movie>> {
    /**
     * Prepared query with its arguments already bound; it is owned by this object until finalize
     * releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * DAO whose __db field supplies the database that the query runs against.
     */
    public final MovieDaoImpl database;

    public MediaListQuery(MovieDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /**
     * Release is put off until this object is garbage-collected, so the query must not be released
     * anywhere else while call() can still run.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public java.util.List<Movie> call() throws Exception {
        // No cancellation signal is passed, so a started read runs until it finishes or throws.
        final Cursor cursor = DBUtil.query(database.__db, query, false, null);
        try {
            // getColumnIndexOrThrow fails with an exception if the query result lacks a column, so
            // every column below must be in the select list or the whole call fails before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // Several column names differ from the Movie members they fill: casts feeds setCasts,
            // img_path feeds setCoverUrl, video_year feeds setVideoDate and server feeds the
            // server field.
            final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(cursor, "casts");
            final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(cursor, "genres");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfImgURL = CursorUtil.getColumnIndexOrThrow(cursor, "img_path");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(cursor, "video_path");
            final int _cursorIndexOfVideoYear = CursorUtil.getColumnIndexOrThrow(cursor, "video_year");


            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(cursor, "play_time");
            final int _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(cursor, "collection_time");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            final int _cursorIndexOfSumProgress = CursorUtil.getColumnIndexOrThrow(cursor, "sumProgress");
            final int _cursorIndexOfWatchLast = CursorUtil.getColumnIndexOrThrow(cursor, "watchLast");
            final int _cursorIndexOfSeasonsTv = CursorUtil.getColumnIndexOrThrow(cursor, "seasonsTv");
            final int _cursorIndexOfEpisodesTv = CursorUtil.getColumnIndexOrThrow(cursor, "episodesTv");

            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(cursor, "server");

            // The list is presized to the row count; an empty result gives an empty list, never
            // null.
            final java.util.List<Movie> _result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances the cursor and
            // ends the loop after the last row.
            while (cursor.moveToNext()) {
                final Movie _item = new Movie();
                final int _tmpId;
                // The id is read without a null check and written straight to the movieId field
                // instead of through a setter.
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _item.movieId = _tmpId;
                // Text columns are checked with isNull first so a SQL NULL reaches the Movie as
                // Java null; for example a row with a NULL title gives a Movie whose title is
                // null, not an empty string.
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _item.setTitle(null);
                } else {
                    _item.setTitle(cursor.getString(_cursorIndexOfTitle));
                }

                if (cursor.isNull(_cursorIndexOfActors)) {
                    _item.setCasts(null);
                } else {
                    _item.setCasts(cursor.getString(_cursorIndexOfActors));
                }

                if (cursor.isNull(_cursorIndexOfGenres)) {
                    _item.setGenres(null);
                } else {
                    _item.setGenres(cursor.getString(_cursorIndexOfGenres));
                }

                if (cursor.isNull(_cursorIndexOfCountry)) {
                    _item.setCountry(null);
                } else {
                    _item.setCountry(cursor.getString(_cursorIndexOfCountry));
                }

                if (cursor.isNull(_cursorIndexOfDesc)) {
                    _item.setDescription(null);
                } else {
                    _item.setDescription(cursor.getString(_cursorIndexOfDesc));
                }

                if (cursor.isNull(_cursorIndexOfDuration)) {
                    _item.setDuration(null);
                } else {
                    _item.setDuration(cursor.getString(_cursorIndexOfDuration));
                }

                if (cursor.isNull(_cursorIndexOfImgURL)) {
                    _item.setCoverUrl(null);
                } else {
                    _item.setCoverUrl(cursor.getString(_cursorIndexOfImgURL));
                }

                if (cursor.isNull(_cursorIndexOfType)) {
                    _item.setType(null);
                } else {
                    _item.setType(cursor.getString(_cursorIndexOfType));
                }

                if (cursor.isNull(_cursorIndexOfTag)) {
                    _item.setTag(null);
                } else {
                    _item.setTag(cursor.getString(_cursorIndexOfTag));
                }

                if (cursor.isNull(_cursorIndexOfVideoPath)) {
                    _item.setVideoPath(null);
                } else {
                    _item.setVideoPath(cursor.getString(_cursorIndexOfVideoPath));
                }

                if (cursor.isNull(_cursorIndexOfVideoYear)) {
                    _item.setVideoDate(null);
                } else {
                    _item.setVideoDate(cursor.getString(_cursorIndexOfVideoYear));
                }


                // Numeric columns from here on are read without a null check, so a NULL in score,
                // a time, a progress value, seasonsTv, episodesTv or server cannot be told apart
                // from a stored number.
                final float _tmpScore;
                _tmpScore = cursor.getFloat(_cursorIndexOfScore);
                _item.score = _tmpScore;
                final long _tmpPlayTime;
                _tmpPlayTime = cursor.getLong(_cursorIndexOfPlayTime);
                _item.playTime = _tmpPlayTime;
                final long _tmpCollectionTime;
                _tmpCollectionTime = cursor.getLong(_cursorIndexOfCollectionTime);
                _item.collectionTime = _tmpCollectionTime;
                final long _tmpProgress;
                _tmpProgress = cursor.getLong(_cursorIndexOfProgress);
                _item.progress = _tmpProgress;
                final long _tmpSumProgress;
                _tmpSumProgress = cursor.getLong(_cursorIndexOfSumProgress);
                _item.sumProgress = _tmpSumProgress;
                // The watchLast column is read as a long into the watchLast field.
                final long _tmpWatchIndex;
                _tmpWatchIndex = cursor.getLong(_cursorIndexOfWatchLast);
                _item.watchLast = _tmpWatchIndex;

                final int _tmpSeasonsTv;
                _tmpSeasonsTv = cursor.getInt(_cursorIndexOfSeasonsTv);
                _item.seasonsTv = _tmpSeasonsTv;

                final int _tmpEpisodesTv;
                _tmpEpisodesTv = cursor.getInt(_cursorIndexOfEpisodesTv);
                _item.episodesTv = _tmpEpisodesTv;

                final int _tmpFlag;
                _tmpFlag = cursor.getInt(_cursorIndexOfFlag);
                _item.server = _tmpFlag;
                // Each row gets its own Movie, so the list never holds one object twice.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a setter throws
            // partway through.
            cursor.close();
        }
    }
}
