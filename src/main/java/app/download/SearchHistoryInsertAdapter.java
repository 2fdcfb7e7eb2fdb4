/*
 * Room insertion adapter that writes name and update_time into search_history. INSERT OR REPLACE
 * means a row hitting a uniqueness conflict replaces the old row instead of failing, so with a
 * unique name, inserting ("cat", 100) and then ("cat", 200) leaves one row with 200.
 */
package app.download;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.database.AppDatabase;

import app.payment.SearchHistory;

/**
 * 搜索-历史记录添加
 */
public final class SearchHistoryInsertAdapter extends EntityInsertionAdapter<SearchHistory> {

    public SearchHistoryInsertAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history` (`name`,`update_time`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SearchHistory value) {
        // Placeholder 1 is the name, bound as NULL when the entity has none.
        if (value.name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.name);
        }
        // update_time is always bound as a long, with no null branch.
        statement.bindLong(2, value.updateTime);
    }
}
