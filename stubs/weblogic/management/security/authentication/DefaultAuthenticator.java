/*
 * Stand-in for WebLogic's default authenticator (no WebLogic server can be had here): keeps users
 * (password, description) and group members in memory. A group is recorded when its first member
 * is added. For the tests and the example only.
 */
package weblogic.management.security.authentication;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class DefaultAuthenticator implements DefaultAuthenticatorMBean {

  /** user name -> {password, description} */
  private final Map<String, String[]> users = new TreeMap<String, String[]>();

  private final Map<String, Set<String>> groups = new HashMap<String, Set<String>>();

  /** cursor -> the user names still to walk */
  private final Map<String, LinkedList<String>> cursors = new HashMap<String, LinkedList<String>>();

  private int cursorCount;

  @Override
  public synchronized String listUsers(String userNameWildcard, int maximumToReturn) {
    StringBuilder regex = new StringBuilder();
    for (char c : userNameWildcard.toCharArray()) {
      regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
    }
    LinkedList<String> names = new LinkedList<String>();
    for (String name : users.keySet()) {
      if (names.size() < maximumToReturn && name.matches(regex.toString())) {
        names.add(name);
      }
    }
    String cursor = "Cursor_" + (++cursorCount);
    cursors.put(cursor, names);
    return cursor;
  }

  @Override
  public synchronized boolean haveCurrent(String cursor) {
    return !cursor(cursor).isEmpty();
  }

  @Override
  public synchronized String getCurrentName(String cursor) {
    return cursor(cursor).peek();
  }

  @Override
  public synchronized void advance(String cursor) {
    cursor(cursor).poll();
  }

  @Override
  public synchronized String getUserDescription(String userName) {
    return user(userName)[1];
  }

  /**
   * Here a duplicate user, a missing user or a wrong old password raises IllegalArgumentException,
   * unlike WebLogic, whose authenticator throws its own checked exceptions such as
   * AlreadyExistsException and NotFoundException.
   */
  @Override
  public synchronized void createUser(String userName, String password, String description) {
    if (users.containsKey(userName)) {
      throw new IllegalArgumentException("User " + userName + " already exists");
    }
    users.put(userName, new String[] {password, description});
  }

  @Override
  public synchronized void removeUser(String userName) {
    user(userName);
    users.remove(userName);
    for (Set<String> members : groups.values()) {
      members.remove(userName);
    }
  }

  @Override
  public synchronized void resetUserPassword(String userName, String newPassword) {
    user(userName)[0] = newPassword;
  }

  @Override
  public synchronized void changeUserPassword(String userName, String oldPassword, String newPassword) {
    String[] user = user(userName);
    if (!user[0].equals(oldPassword)) {
      throw new IllegalArgumentException("Wrong old password for user " + userName);
    }
    user[0] = newPassword;
  }

  /**
   * A group that does not exist yet is simply created here, unlike WebLogic, where the group must
   * already exist or NotFoundException is thrown.
   */
  @Override
  public synchronized void addMemberToGroup(String groupName, String memberUserOrGroupName) {
    if (!users.containsKey(memberUserOrGroupName) && !groups.containsKey(memberUserOrGroupName)) {
      throw new IllegalArgumentException("User or group " + memberUserOrGroupName + " does not exist");
    }
    if (!groups.containsKey(groupName)) {
      groups.put(groupName, new TreeSet<String>());
    }
    groups.get(groupName).add(memberUserOrGroupName);
  }

  private String[] user(String userName) {
    String[] user = users.get(userName);
    if (user == null) {
      throw new IllegalArgumentException("User " + userName + " does not exist");
    }
    return user;
  }

  private LinkedList<String> cursor(String cursor) {
    LinkedList<String> names = cursors.get(cursor);
    if (names == null) {
      throw new IllegalArgumentException("Unknown cursor " + cursor);
    }
    return names;
  }
}
