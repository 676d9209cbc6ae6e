/*
 * Drives JDBCUtils against a local database reached four ways: by driver class and URL, by
 * database type with host, port and name, by a jdbc:oracle:thin URL, and by JNDI name. It checks
 * that connections come back with auto-commit off and that executeSQLStatement returns a different
 * kind of value per statement type. It also checks that executePackageSQL calls a stored procedure
 * with positional inputs and registered outputs, and that disableJDBCContext closes what it is
 * given.
 */
package com.velrelia.base.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;

import org.junit.jupiter.api.Test;

/**
 * JDBCUtils on the MariaDB database jydev that run-tests.sh creates, and through the Oracle and WebLogic
 * stand-ins in stubs/ that serve the same database.
 */
class JDBCUtilsTest {

  private static final String URL = "jdbc:mysql://localhost:3306/jydev";

  private static final String USER = "jytest";

  private static final String PASSWORD = "jytest_pw";

  /**
   * The statement is prepared with RETURN_GENERATED_KEYS; the inserts below get back the new
   * auto-increment ids 1 and 2.
   */
  private static Object execute(String sql, Connection connection) throws SQLException {
    PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
    return JDBCUtils.executeSQLStatement(sql, connection, statement);
  }

  @Test
  void connects() throws Exception {
    Connection byDriver = new JDBCUtils("com.mysql.jdbc.Driver", URL, USER, PASSWORD).getConnection();
    assertTrue(byDriver.isValid(5));
    // Connections come back with auto-commit off, so changes made through them stay uncommitted
    // until commit is called.
    assertFalse(byDriver.getAutoCommit());
    Connection byType = new JDBCUtils("mysql", "localhost", 3306, "jydev", USER, PASSWORD).getConnection();
    assertTrue(byType.isValid(5));
    assertFalse(byType.getAutoCommit());
    // A wrong password already fails in the constructor, so the constructor opens the connection
    // itself.
    assertThrows(SQLException.class, () -> new JDBCUtils("com.mysql.jdbc.Driver", URL, USER, "wrong"));
    byDriver.close();
    byType.close();
  }

  @Test
  void executesStatements() throws Exception {
    JDBCUtils jdbcUtils = new JDBCUtils("com.mysql.jdbc.Driver", URL, USER, PASSWORD);
    Connection connection = jdbcUtils.getConnection();
    // DDL yields false, an insert yields its generated key, an update or delete yields -1, and a
    // query yields its ResultSet.
    assertEquals(false, execute("DROP TABLE IF EXISTS jdbc_item", connection));
    assertEquals(false, execute("CREATE TABLE jdbc_item (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(20))",
        connection));
    assertEquals(1, execute("INSERT INTO jdbc_item (name) VALUES ('bolt')", connection));
    assertEquals(2, execute("INSERT INTO jdbc_item (name) VALUES ('nut')", connection));
    // The result is -1 even though one row changed, so it is not an update count.
    assertEquals(-1, execute("UPDATE jdbc_item SET name = 'screw' WHERE id = 2", connection));
    assertEquals(-1, execute("DELETE FROM jdbc_item WHERE id = 1", connection));
    // Row 1 was deleted and row 2 renamed, so exactly one row, (2, screw), remains; a column alias
    // in the select list works.
    ResultSet rows = (ResultSet) execute("SELECT id, name AS updated_name FROM jdbc_item", connection);
    assertTrue(rows.next());
    assertEquals(2, rows.getInt(1));
    assertEquals("screw", rows.getString(2));
    assertFalse(rows.next());

    PreparedStatement statement = connection.prepareStatement("SELECT 1");
    // disableJDBCContext closes both the statement and the connection.
    jdbcUtils.disableJDBCContext(connection, statement);
    assertTrue(statement.isClosed());
    assertTrue(connection.isClosed());
  }

  @Test
  void callsStoredProcedure() throws Exception {
    Connection connection = new JDBCUtils("mysql", "localhost", 3306, "jydev", USER, PASSWORD).getConnection();
    Statement statement = connection.createStatement();
    statement.execute("DROP TABLE IF EXISTS jdbc_order");
    statement.execute("CREATE TABLE jdbc_order (name VARCHAR(20), qty INT, day DATE)");
    statement.execute("DROP PROCEDURE IF EXISTS jdbc_add_order");
    statement.execute("CREATE PROCEDURE jdbc_add_order(IN p_name VARCHAR(20), IN p_qty INT, IN p_day DATE, "
        + "OUT p_count INT) BEGIN INSERT INTO jdbc_order VALUES (p_name, p_qty, p_day); "
        + "SELECT COUNT(*) INTO p_count FROM jdbc_order; END");
    // Inputs are keyed by parameter positions 1 to 3. Output 4 is registered as INTEGER to match
    // the procedure's OUT p_count.
    Map<Integer, Object> input = new HashMap<Integer, Object>();
    input.put(1, "bolt");
    input.put(2, 7);
    input.put(3, Date.valueOf("2016-08-04"));
    Map<Integer, Integer> output = new HashMap<Integer, Integer>();
    output.put(4, Types.INTEGER);

    // The returned CallableStatement has already been executed, so the OUT value can be read from
    // it directly.
    CallableStatement call = JDBCUtils.executePackageSQL("jdbc_add_order", input, output, connection);
    assertEquals(1, call.getInt(4));
    ResultSet row = statement.executeQuery("SELECT name, qty, day FROM jdbc_order");
    assertTrue(row.next());
    assertEquals("bolt", row.getString(1));
    assertEquals(7, row.getInt(2));
    assertEquals(Date.valueOf("2016-08-04"), row.getDate(3));
    // A Long and a null are accepted as inputs too; the null is stored as SQL NULL in the DATE
    // column.
    input.put(2, 8L);
    input.put(3, null);
    // Second insert, so the count is now 2.
    assertEquals(2, JDBCUtils.executePackageSQL("jdbc_add_order", input, output, connection).getInt(4));
    row = statement.executeQuery("SELECT qty FROM jdbc_order WHERE day IS NULL");
    assertTrue(row.next());
    assertEquals(8, row.getInt(1));
    // A null procedure name gives null instead of an exception.
    assertNull(JDBCUtils.executePackageSQL(null, input, output, connection));
    // The static overload takes four resources and accepts nulls in the unused slots.
    JDBCUtils.disableJDBCContext(null, connection, null, call);
  }

  @Test
  void oracleConnectionsShareTheDatabase() throws Exception {
    // Type oracle with host, port and name reaches the same database: the connection opened by URL
    // later reads the row written here.
    Connection byType = new JDBCUtils("oracle", "localhost", 3306, "jydev", USER, PASSWORD).getConnection();
    assertFalse(byType.getAutoCommit());
    Statement statement = byType.createStatement();
    statement.execute("CREATE TABLE IF NOT EXISTS jdbc_note (text VARCHAR(20))");
    statement.execute("DELETE FROM jdbc_note");
    statement.execute("INSERT INTO jdbc_note VALUES ('written')");
    // The commit is needed because auto-commit is off; without it the second connection would not
    // see the row.
    byType.commit();

    Connection byURL = new JDBCUtils("jdbc:oracle:thin:@localhost:3306:jydev", USER, PASSWORD).getConnection();
    ResultSet row = byURL.createStatement().executeQuery("SELECT text FROM jdbc_note");
    assertTrue(row.next());
    assertEquals("written", row.getString(1));
    byType.close();
    byURL.close();
  }

  @Test
  void jndiDataSources() throws Exception {
    // A provider URL plus a JNDI name yields a working connection; the host-and-port constructor
    // reaches the same data source.
    JDBCUtils byURL = new JDBCUtils("t3://localhost:7001", "jdbc/jydev");
    assertTrue(byURL.getConnection().isValid(5));
    JDBCUtils byHost = new JDBCUtils("localhost", 7001, "jdbc/jydev");
    assertNotNull(byHost.initJDBCContext());
    assertTrue(byHost.getConnection().isValid(5));
    // An unknown JNDI name already fails at construction, with NamingException.
    assertThrows(NamingException.class, () -> new JDBCUtils("t3://localhost:7001", "jdbc/unknown"));
    // A null statement is allowed, and the assertion after these calls confirms that the
    // connection gets closed.
    byURL.disableJDBCContext(byURL.getConnection(), null);
    byHost.disableJDBCContext(byHost.getConnection(), null);
    assertTrue(byHost.getConnection().isClosed());
  }
}
