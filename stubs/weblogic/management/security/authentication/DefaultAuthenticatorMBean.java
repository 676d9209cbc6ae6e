/*
 * Stand-in for the operations of WebLogic's default authenticator MBean that WlsUserManagerUtil
 * invokes (no WebLogic server can be had here). For the tests and the example only.
 */
package weblogic.management.security.authentication;

public interface DefaultAuthenticatorMBean {

  String listUsers(String userNameWildcard, int maximumToReturn);

  boolean haveCurrent(String cursor);

  String getCurrentName(String cursor);

  void advance(String cursor);

  String getUserDescription(String userName);

  void createUser(String userName, String password, String description);

  void removeUser(String userName);

  void resetUserPassword(String userName, String newPassword);

  void changeUserPassword(String userName, String oldPassword, String newPassword);

  void addMemberToGroup(String groupName, String memberUserOrGroupName);
}
