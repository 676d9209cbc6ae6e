/*
 * Wraps one JDBC Connection, obtained through DriverManager from a driver class and URL, from a
 * database type plus host, port and name, or by looking up a DataSource by JNDI name on a WebLogic
 * server. The host-port-name constructor only stores its values; initJDBCContext() later builds
 * the t3 URL and does the lookup. Static helpers then work on a caller-supplied connection:
 * executePackageSQL builds and runs a stored-procedure call, executeSQLStatement picks how to
 * execute from the SQL text, and disableJDBCContext closes statements, connection and naming
 * context.
 */
package com.velrelia.base.utils;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据库连接的模块 该模块具有以下功能: 1> 利用JDBC的URL和JDBC的 DRIVER 配置创建数据源 2>
 * 利用 User和Pass以及数据库的type配置数据源 3> 可以手动创建一个java.sql.Connection
 */
public class JDBCUtils {

  private static final Logger LOGGER = LoggerFactory.getLogger(JDBCUtils.class);

  /**
   * Set by every constructor except the host-port-name one, which leaves it null until
   * initJDBCContext() runs.
   */
  private Connection connection;// JDBC的连接

  /**
   * Kept from the JNDI lookup so the instance form of disableJDBCContext can close it; stays null
   * for DriverManager connections.
   */
  private Context context;

  /**
   * hostName, port and jdbcName are read only by the no-argument initJDBCContext().
   */
  private String hostName;

  private int port;

  private String jdbcName;

  /**
   * 构造JDBC环境
   *
   * @param dbDriver      JDBC的驱动名称
   * @param accessURL     JDBC的访问路径
   * @param userName      数据库的User
   * @param password      数据库的Pass
   * @throws ClassNotFoundException 驱动未找到的异常
   * @throws SQLException 各种SQL异常
   */
  public JDBCUtils(String dbDriver, String accessURL, String userName, String password)
      throws ClassNotFoundException, SQLException {
    // Loads the driver class by name so it registers with DriverManager before the connection is
    // requested.
    Class.forName(dbDriver);

    connection = DriverManager.getConnection(accessURL, userName, password);
    // 关闭自动提交功能
    connection.setAutoCommit(false);
  }

  /**
   * 构造JDBC环境
   *
   * @param dbType        JDBC数据库类型
   * @param hostName      JDBC访问的主机名称
   * @param port          JDBC访问的端口
   * @param sid           JDBC的数据库名称
   * @param userName      数据库的User
   * @param password      数据库的Pass
   * @throws ClassNotFoundException 驱动未找到的异常
   * @throws SQLException 各种SQL异常
   */
  public JDBCUtils(String dbType, String hostName, int port, String sid, String userName, String password)
      throws ClassNotFoundException, SQLException {
    String dbDriver = null;
    String dbAccessURL = null;
    // Only "oracle" and "mysql" are recognized, ignoring case; sid is the Oracle SID in the first
    // form and the database name in the second.
    if (null != dbType && dbType.equalsIgnoreCase("oracle")) {
      dbDriver = "oracle.jdbc.driver.OracleDriver";
      // Example: host db1, port 1521 and sid ORCL give jdbc:oracle:thin:@db1:1521:ORCL.
      dbAccessURL = "jdbc:oracle:thin:@" + hostName + ":" + port + ":" + sid;
    } else if (null != dbType && dbType.equalsIgnoreCase("mysql")) {
      dbDriver = "com.mysql.jdbc.Driver";
      dbAccessURL = "jdbc:mysql://" + hostName + ":" + port + "/" + sid;
    }
    Class.forName(dbDriver);
    connection = DriverManager.getConnection(dbAccessURL, userName, password);
    // With auto-commit off, work on this connection becomes permanent only after an explicit
    // commit.
    connection.setAutoCommit(false);
  }

  /**
   * 构造 Oracle 的JDBC环境
   *
   * @param dbAccessURL JDBC连接URL
   * @param userName    JDBC的UserName
   * @param password    JDBC的UserPass
   * @throws ClassNotFoundException JDBC驱动找不到
   * @throws SQLException           标准的SQL抛出异常
   */
  public JDBCUtils(String dbAccessURL, String userName, String password) throws ClassNotFoundException, SQLException {
    // Always loads the Oracle driver, whatever the URL, and unlike the other DriverManager
    // constructors leaves auto-commit at the JDBC default of on.
    Class.forName("oracle.jdbc.driver.OracleDriver");
    connection = DriverManager.getConnection(dbAccessURL, userName, password);
  }

  /**
   * 查询JDBC
   *
   * @param jdbcAccessURL JDBC的访问地址
   * @param jdbcName      JDBC的JNDI名字
   * @throws ClassNotFoundException 驱动找不到的异常
   * @throws SQLException           JDBC标准异常
   * @throws NamingException        命名异常
   */
  public JDBCUtils(String jdbcAccessURL, String jdbcName) throws ClassNotFoundException, SQLException, NamingException {
    // Connects at once through JNDI; the returned DataSource is discarded, and only the connection
    // and the context are kept.
    initJDBCContext(jdbcAccessURL, jdbcName);
  }

  /**
   * JDBC类的构造器
   *
   * @param hostName WebLogic的主机名或者IP
   * @param port     WebLogic的端口号码
   * @param jdbcName JDBC的JNDI名字
   */
  public JDBCUtils(String hostName, int port, String jdbcName) {
    // --初始化属性
    this.hostName = hostName;
    this.port = port;
    this.jdbcName = jdbcName;
  }

  /**
   * 初始化JDBC连接
   *
   * @param jdbcAccessURL JDBC的访问地址，一般格式t3://127.0.0.1:7101
   * @param jdbcName      在WebLogic中配置的JDBC名字
   * @return DataSource 数据源
   * @throws NamingException           命名异常
   * @throws SQLException              SQL异常
   */
  private DataSource initJDBCContext(String jdbcAccessURL, String jdbcName) throws NamingException, SQLException {

    // WLInitialContextFactory makes InitialContext talk to the WebLogic naming service at
    // jdbcAccessURL.
    Hashtable jdbcInfoMap = new Hashtable();
    jdbcInfoMap.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
    jdbcInfoMap.put(Context.PROVIDER_URL, jdbcAccessURL);

    context = new InitialContext(jdbcInfoMap);
    // The name must be bound to a DataSource on the server, otherwise the cast throws
    // ClassCastException.
    DataSource dataSource = (DataSource) context.lookup(jdbcName);

    // Each call replaces the connection and context this instance holds.
    connection = dataSource.getConnection();
    return dataSource;
  }

  /**
   * 初始化连接
   *
   * @return DataSource数据源
   * @throws NamingException 命名异常
   * @throws SQLException    SQL异常
   */
  public DataSource initJDBCContext() throws NamingException, SQLException {
    String jdbcAccessURL = "t3://" + hostName + ":" + port;
    return initJDBCContext(jdbcAccessURL, jdbcName);
  }

  /**
   * 此方法是调用在oracle 中定义的包的方法的最通用的做法
   *
   * @param packageScheduleName   定义的包存储过程的名字
   * @param inputParamMap         输入参数的Map(定义方法参数的顺序， 及参数的类型， 参数的值)
   * @param outputParamMap        输出参数的Map(定义方法参数的顺序， 及参数的类型)
   * @return CallableStatement 调用存储过程的CallableStatement
   * @throws SQLException 各种SQL异常
   */
  public static CallableStatement executePackageSQL(String packageScheduleName, Map<Integer, Object> inputParamMap,
      Map<Integer, Integer> outputParamMap, Connection connection) throws SQLException {
    // --存储过程名为空时直接返回
    if (null == packageScheduleName) {
      return null;
    }

    // Builds the JDBC escape "{call name(...)}" with one placeholder per input entry followed by
    // one per output entry; for example, two inputs and one output give "{call pkg.proc(?,?,?)}".
    StringBuffer strBuffer = new StringBuffer("{call ");
    strBuffer.append(packageScheduleName);
    // --设置带参数的存储过程
    strBuffer.append("(");
    if (null != inputParamMap) {
      for (int i = 0; i < inputParamMap.size(); i++) {
        // With no output map, the last input gets no trailing comma; otherwise every input is
        // followed by a comma because the output placeholders come after.
        if (null == outputParamMap) {
          if (i == inputParamMap.size() - 1) {
            strBuffer.append("?");
          } else {
            strBuffer.append("?,");
          }
        } else {
          strBuffer.append("?,");
        }
      }
    }
    if (null != outputParamMap) {
      for (int i = 0; i < outputParamMap.size(); i++) {
        if (i == outputParamMap.size() - 1) {
          strBuffer.append("?");
        } else {
          strBuffer.append("?,");
        }
      }
    }

    strBuffer.append(")}");
    String callSQL = strBuffer.toString();
    LOGGER.info(strBuffer.toString());
    // Map keys are used directly as 1-based parameter positions, so they should match the
    // placeholder order built above.
    CallableStatement stat = connection.prepareCall(callSQL);

    if (null != inputParamMap) {
      Set<Map.Entry<Integer, Object>> entrySet = inputParamMap.entrySet();
      Iterator<Map.Entry<Integer, Object>> iterator = entrySet.iterator();
      while (iterator.hasNext()) {
        Map.Entry<Integer, Object> entry = iterator.next();
        Integer inputIndex = entry.getKey();
        Object inputValue = entry.getValue();
        // Integers go through SToolUtils.object2Int, Strings through setString, and any value not
        // matched below through setObject, which leaves the type mapping to the driver.
        if (inputValue instanceof Integer) {
          stat.setInt(inputIndex, SToolUtils.object2Int(inputValue));
        } else if (inputValue instanceof String) {
          stat.setString(inputIndex, (String) inputValue);
        } else if (inputValue instanceof java.sql.Date) {
          java.util.Date javaDate = null;
          try {
            // A java.sql.Date is turned into its string form and parsed again by
            // SToolUtils.string2DateTime before being bound as a new java.sql.Date; a parse
            // failure is only logged.
            javaDate = SToolUtils.string2DateTime(inputValue.toString());
          } catch (ParseException e) {
            LOGGER.error(e.getMessage(), e);
          }
          stat.setDate(inputIndex, new java.sql.Date(javaDate.getTime()));
        } else {
          stat.setObject(inputIndex, inputValue);
        }
      }
    }

    if (null != outputParamMap) {
      Set<Map.Entry<Integer, Integer>> set = outputParamMap.entrySet();
      Iterator<Map.Entry<Integer, Integer>> outputIterator = set.iterator();
      while (outputIterator.hasNext()) {
        Map.Entry<Integer, Integer> entry = outputIterator.next();
        Integer outputIndex = entry.getKey();
        // Each value is a java.sql.Types code, such as Types.VARCHAR, registered so that output
        // values can be read from the returned statement.
        Integer typeIndex = entry.getValue();
        stat.registerOutParameter(outputIndex, typeIndex);
      }
    }
    // The statement stays open and is returned so callers can read the out parameters; closing it
    // is the caller's job, for example through disableJDBCContext.
    stat.executeQuery();
    LOGGER.info(stat.hashCode() + " -------call-============");
    return stat;
  }

  /**
   * 测试CASE
   *
   * @param args 入口参数
   * @throws ClassNotFoundException 驱动找不到异常
   * @throws SQLException           SQL异常
   */
  public static void main1(String[] args) throws ClassNotFoundException, SQLException {
    // Test run: connects to a local MySQL server, prepares an insert with RETURN_GENERATED_KEYS so
    // that executeSQLStatement can read the new key, logs that key and closes.
    JDBCUtils jdbcUtils = new JDBCUtils("mysql", "localhost", 3306, "gavinhib", "root", "root");
    Connection connection = jdbcUtils.getConnection();

    PreparedStatement prepareStatement = connection
        .prepareStatement("INSERT INTO `gavinhib`.`saaf_logins2` (`END_TIME`, `LOGIN_NAME`, `LOGIN_SYSTEM`, `LOGIN_TYPE`, `PID`, `PROCESS_SPID`, `SERIAL`, `SESSION_ID`, `SESSION_NUMBER`, `SPID`, `START_TIME`, `SUBMITTED_LOGIN_ID`, `TERMINAL_ID`, `USER_ID`) VALUES ('2016-08-04 11:16:28', 'Name pfDG9B6B', 'Saaf', 'OCQ', '0', 'pealmI', '0', 'hdcWCTBh9JUzuuzro0mWr8OA0u1Zvl', '0', 'v4', '2016-08-04 11:16:28', '0', '3GyJpoBIhD', '0')",
            Statement.RETURN_GENERATED_KEYS);

    // Here the SQL text only chooses the branch; the statement actually run is prepareStatement.
    Object o = executeSQLStatement(
        "INSERT INTO `gavinhib`.`saaf_logins2` (`END_TIME`, `LOGIN_NAME`, `LOGIN_SYSTEM`, `LOGIN_TYPE`, `PID`, `PROCESS_SPID`, `SERIAL`, `SESSION_ID`, `SESSION_NUMBER`, `SPID`, `START_TIME`, `SUBMITTED_LOGIN_ID`, `TERMINAL_ID`, `USER_ID`) VALUES ('2016-08-04 11:16:28', 'Name pfDG9B6B', 'Saaf11', 'OCQ', '0', 'pealmI', '0', 'hdcWCTBh9JUzuuzro0mWr8OA0u1Zvl', '0', 'v4', '2016-08-04 11:16:28', '0', '3GyJpoBIhD', '0');",
        connection, prepareStatement);
    LOGGER.info(o + "");

    jdbcUtils.disableJDBCContext(connection, prepareStatement);
  }

  /**
   * 取消JDBC环境的连接
   *
   * @param context 上下文
   * @param connection JDBC连接
   * @param prepareStatement JDBC的PreparedStatement
   * @param stat JDBC的CallableStatement
   */
  public static void disableJDBCContext(Context context, Connection connection, PreparedStatement prepareStatement,
      CallableStatement stat) {
    try {

      // Closes the statements before their connection and the naming context last. Each null
      // argument is skipped, and an exception from one close skips every close after it.
      if (null != prepareStatement) {
        prepareStatement.close();
      }
      if (null != stat) {
        stat.close();
      }
      if (null != connection) {
        connection.close();
      }

      if (null != context) {
        context.close();
      }

    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
    } catch (NamingException e) {
      LOGGER.error(e.getMessage(), e);
    }
  }

  /**
   * 结束JDBC提供的方法
   *
   * @param connection JDBC的连接
   * @param prepareStatement JDBC的预处理语句
   */
  public void disableJDBCContext(Connection connection, PreparedStatement prepareStatement) {
    // Passes the context this instance holds, so an instance built through JNDI also closes its
    // naming context.
    disableJDBCContext(context, connection, prepareStatement);
  }

  /**
   * 结束JDBC提供的方法
   *
   * @param context 上下文
   * @param connection JDBC的连接
   * @param prepareStatement JDBC的预处理语句
   */
  public static void disableJDBCContext(Context context, Connection connection, PreparedStatement prepareStatement) {
    // Passes null for the CallableStatement, so only the other three are closed.
    disableJDBCContext(context, connection, prepareStatement, null);
  }

  /**
   * JDBC 的SQL执行语句的通用方法,------- 该方法只是一个辅助方法，若要实现SQL的一些特殊的操作则需要自己通过JDBC的
   * PreparedStatement进行配置
   *
   * @param sqlStatement 执行SQL语句
   * @param connection JDBC的Connection
   * @param prepareStatement JDBC的预处理语句
   * @return Object 根据传入SQL的不同，返回的数据类型也不相同
   * @throws SQLException SQL异常
   */
  public static Object executeSQLStatement(String sqlStatement, Connection connection, PreparedStatement prepareStatement)
      throws SQLException {

    // The text picks the branch: "INSERT INTO" anywhere, or DELETE or UPDATE at the start after
    // trimming, mean an update. The tests run in this order, so "INSERT INTO t SELECT ..." counts
    // as an update and "SELECT ... DROP ..." as a query.
    if ((sqlStatement.toUpperCase().indexOf("INSERT INTO") >= 0)
           || sqlStatement.trim().toUpperCase().startsWith("DELETE") || sqlStatement.trim().toUpperCase().startsWith("UPDATE")) {
      // sqlStatement itself is not executed in this branch or the SELECT one; it only decides how
      // prepareStatement runs.
      prepareStatement.executeUpdate();
      ResultSet results = prepareStatement.getGeneratedKeys();
      // Returns the first generated key, or -1 when none was produced, as for a typical DELETE;
      // the update count is not returned.
      int num = -1;
      if (results.next()) {
        num = results.getInt(1);
      }
      return num;
    } else if (sqlStatement.toUpperCase().indexOf("SELECT") >= 0) {
      ResultSet selectResult = prepareStatement.executeQuery();
      ResultSetMetaData metaData = selectResult.getMetaData();
      // 遍历查询结果的列（未做处理）
      for (int i = 1; i <= metaData.getColumnCount(); i++) {
      }

      // The query runs again, and this second ResultSet is returned open for the caller to read
      // and close.
      ResultSet resultSet = prepareStatement.executeQuery();
      return resultSet;
    } else if ((sqlStatement.toUpperCase().indexOf("CREATE") >= 0)
           || (sqlStatement.toUpperCase().indexOf("DROP") >= 0)) {
      // CREATE or DROP text runs as given on a new Statement from connection; the boolean is true
      // only if the first result is a result set.
      Statement createStatement = connection.createStatement();
      boolean execute = createStatement.execute(sqlStatement);
      return execute;
    }

    // Any other text, such as a MERGE, runs nothing and returns null.
    return null;
  }

  /**
   * 获取Connection
   *
   * @return java.sql.Connection JDBC的连接
   */
  public Connection getConnection() {
    return connection;
  }

  /**
   * 测试CASE
   *
   * @param args 入口参数
   */
  public static void main(String[] args) {
    JDBCUtils jdbcUtils = null;
    try {
      // Uses the four-argument driver constructor and only fetches the connection; exceptions are
      // logged, not rethrown.
      jdbcUtils = new JDBCUtils("", "jdbc:mysql://localhost:3306/jydev", "root", "root");
      jdbcUtils.getConnection();
    } catch (ClassNotFoundException e) {
      LOGGER.error(e.getMessage(), e);
    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
    }

  }
}
