// Stand-in for sqlite's SupportSQLiteProgram binder.
package sqlite;

public interface StatementBinder {
    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    /**
     * The value comes first here, unlike SupportSQLiteProgram's bindString(index, value).
     */
    void bindString(String value, int index);
}
