/*
 * Supplies the shared Room statement that deletes every row of search_history;
 * SearchHistoryDao2.clear acquires it, runs it and releases it.
 */
package app.download;

import androidx.room.SharedSQLiteStatement;

import com.common.database.AppDatabase;

/**
 * 清空搜索历史记录
 */
public final class SearchHistoryClearStatement extends SharedSQLiteStatement {

    public SearchHistoryClearStatement(AppDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "delete from search_history";
    }
}
