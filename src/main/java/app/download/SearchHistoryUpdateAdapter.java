/*
 * Room update adapter that rewrites the name and update_time of the search_history row whose name
 * equals the entity's name. OR ABORT makes a constraint violation stop the statement.
 */
package app.download;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.database.AppDatabase;

import app.payment.SearchHistory;

/**
 * 搜索-更新某条历史记录
 */
public final class SearchHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<SearchHistory> {
    public SearchHistoryUpdateAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `search_history` SET `name` = ?,`update_time` = ? WHERE `name` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SearchHistory value) {
        // The same name fills placeholders 1 and 3, so the matched row keeps its name and only
        // update_time changes. For example, ("cat", 300) sets the cat row's time to 300. A null
        // name binds NULL in the WHERE clause, which matches no row.
        if (value.name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.name);
        }
        statement.bindLong(2, value.updateTime);
        if (value.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.name);
        }
    }
}
