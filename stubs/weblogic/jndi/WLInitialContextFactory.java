/*
 * Stand-in for a WebLogic server's JNDI tree (no WebLogic server can be had here).
 * The context it returns looks a JNDI name up in the table datasources.properties beside this
 * file (name = JDBC URL,user,password of the MariaDB test database) and returns a DataSource
 * for it; an unknown name throws NameNotFoundException. For the tests and the example only.
 */
package weblogic.jndi;

import com.mysql.cj.jdbc.MysqlDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class WLInitialContextFactory implements InitialContextFactory {

  @Override
  public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
    final Properties dataSources = new Properties();
    try (InputStream in = WLInitialContextFactory.class.getResourceAsStream("datasources.properties")) {
      dataSources.load(in);
    } catch (IOException e) {
      NamingException ne = new NamingException("Cannot read the data source table");
      ne.setRootCause(e);
      throw ne;
    }
    // lazy: only lookup(String) and close() are served, without any other context behind
    return new InitialContext(true) {
      @Override
      public Object lookup(String name) throws NamingException {
        String entry = dataSources.getProperty(name);
        if (entry == null) {
          throw new NameNotFoundException("Unable to resolve '" + name + "'");
        }
        String[] fields = entry.split(",", 3);
        MysqlDataSource dataSource = new MysqlDataSource();
        dataSource.setURL(fields[0].trim());
        dataSource.setUser(fields[1].trim());
        dataSource.setPassword(fields[2].trim());
        return dataSource;
      }
    };
  }
}
