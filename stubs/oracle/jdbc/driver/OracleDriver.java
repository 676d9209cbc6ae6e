/*
 * Stand-in for the Oracle database with its thin JDBC driver (no Oracle server can be had here).
 * It accepts jdbc:oracle:thin:@host:port:sid URLs and serves them from the MariaDB database
 * named sid at host:port, through the MySQL driver, with the caller's user and password.
 * For the tests and the example only; never part of the library jar.
 */
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver {

  private static final String PREFIX = "jdbc:oracle:thin:@";

  static {
    try {
      DriverManager.registerDriver(new OracleDriver());
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  @Override
  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) {
      return null;
    }
    String[] parts = url.substring(PREFIX.length()).split(":");
    if (parts.length != 3) {
      throw new SQLException("Invalid Oracle thin URL, expected " + PREFIX + "host:port:sid: " + url);
    }
    return DriverManager.getConnection("jdbc:mysql://" + parts[0] + ":" + parts[1] + "/" + parts[2], info);
  }

  @Override
  public boolean acceptsURL(String url) {
    return url != null && url.startsWith(PREFIX);
  }

  @Override
  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  @Override
  public int getMajorVersion() {
    return 1;
  }

  @Override
  public int getMinorVersion() {
    return 0;
  }

  @Override
  public boolean jdbcCompliant() {
    return false;
  }

  @Override
  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
