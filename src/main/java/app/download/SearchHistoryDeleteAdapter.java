/*
 * Room adapter that deletes the search_history row whose name equals the entity's name; bind fills
 * the single placeholder.
 */
package app.download;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.database.AppDatabase;

import app.payment.SearchHistory;

/**
 * 搜索-删除某条历史记录
 */
public final class SearchHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<SearchHistory> {
    public SearchHistoryDeleteAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `search_history` WHERE `name` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SearchHistory value) {
        // A null name binds SQL NULL, and since name = NULL is never true in SQL, such an entity
        // deletes no rows.
        if (value.name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.name);
        }
    }
}
