// Stand-in for sqlite's SupportSQLiteQuery.
package query;

import sqlite.StatementBinder;

public interface SqlQuery {
    String getSql();

    void bindArguments(StatementBinder binder);
}
