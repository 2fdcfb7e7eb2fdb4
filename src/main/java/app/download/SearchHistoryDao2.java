/*
 * Room data access for the search_history table. insert wraps an insert-or-replace adapter in a
 * transaction, clear runs the shared delete-all statement, and getAll returns a Flow that re-runs
 * a newest-first select after writes to search_history. The inner SearchHistoryListQuery turns
 * each cursor row into a SearchHistory. Every path goes through the RoomDatabase held in the
 * database field.
 */
package app.download;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.payment.SearchHistory;
import kotlinx.coroutines.flow.Flow;

/**
 * 搜索历史
 */
public final class SearchHistoryDao2 implements SearchHistoryDao {

    /**
     * Database used for transactions, for the Flow and, through the inner query, for cursor reads.
     */
    public final RoomDatabase database;
    public final SearchHistoryInsertAdapter insertAdapter;

    public final SearchHistoryClearStatement clearStatement;

    /**
     * All adapters and the clear statement are built against the same AppDatabase passed in here.
     */
    public SearchHistoryDao2(AppDatabase __db) {
        this.database = __db;
        this.insertAdapter = new SearchHistoryInsertAdapter(__db);
        new SearchHistoryDeleteAdapter(__db);
        new SearchHistoryUpdateAdapter(__db);
        this.clearStatement = new SearchHistoryClearStatement(__db);
    }

    @Override
    public void insert(SearchHistory action) {
        // Blocking writes must not run inside a suspending Room transaction; the assert stops that
        // early. setTransactionSuccessful has to run before endTransaction for the row to commit,
        // and if the adapter throws, the transaction ends without it and is rolled back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(action);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Delegates to insert, so it has the same transaction behaviour.
     */
    @Override
    public void insertItem(SearchHistory obj) {
        insert(obj);
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement sqLiteStatement = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            sqLiteStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(sqLiteStatement);
        }
    }

    @Override
    public Flow<List<SearchHistory>> getAll() {
        // Sorting by update_time descending puts the most recently updated term first; the query
        // has no placeholders, hence the argument count of 0.
        final String query = "select * from search_history order by update_time desc";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        // The table list names search_history, so the Flow runs the query again after writes to
        // that table, including insert and clear here; false means the read does not run in a
        // transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"search_history"}, new SearchHistoryListQuery(this, statement));
    }

    /**
     * Callable that the Flow runs for each read of the history list.
     */
    private class SearchHistoryListQuery implements Callable<List<SearchHistory>> {
        private final RoomSQLiteQuery query;

        private final SearchHistoryDao2 database;

        // 配置query
        public SearchHistoryListQuery(SearchHistoryDao2 database, RoomSQLiteQuery query) {
            this.database = database;
            this.query = query;
        }

        /**
         * The query is held until this callable is collected, because the Flow may call it many
         * times.
         */
        @Override
        public void finalize() {
            query.release();
        }

        @Override
        public List<SearchHistory> call() throws Exception {
            // this.database here is the outer DAO, and its database field is the RoomDatabase.
            final Cursor cursor = DBUtil.query(this.database.database, query, false, null);
            try {
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                final List<SearchHistory> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final String _name;
                    // A NULL name stays null, while update_time is read as a plain long without a
                    // null check.
                    if (cursor.isNull(_cursorIndexOfName)) {
                        _name = null;
                    } else {
                        _name = cursor.getString(_cursorIndexOfName);
                    }
                    final long _updateTime;
                    _updateTime = cursor.getLong(_cursorIndexOfUpdateTime);
                    final SearchHistory _item = new SearchHistory(
                            _name,
                            _updateTime
                    );
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The cursor is closed even if a column lookup throws.
                cursor.close();
            }
        }
    }
}
