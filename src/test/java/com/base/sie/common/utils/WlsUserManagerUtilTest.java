/*
 * Exercises WlsUserManagerUtil's connection handling, user creation and listing, password changes
 * and group membership against a server at localhost:7001. Each operation answers with the string
 * SUCCESS or something else. getUsers turns a listUsers result into rows holding the user name at
 * index 0 and the description at index 1.
 */
package com.base.sie.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * WlsUserManagerUtil through the WebLogic JMX stand-in in stubs/.
 */
class WlsUserManagerUtilTest {

	/**
	 * Each test opens its own connection with the same host, port and credentials.
	 */
	private static WlsUserManagerUtil connect() {
		return new WlsUserManagerUtil("localhost", 7001, "weblogic", "welcome1");
	}

	@Test
	void connects() {
		WlsUserManagerUtil util = connect();
		assertTrue(util.isInitConnectionFlag());
		// A host name that cannot be resolved leaves the flag false rather than making the
		// constructor throw.
		assertFalse(new WlsUserManagerUtil("bad host!", 7001, "weblogic", "welcome1").isInitConnectionFlag());
		// startConnect on an instance that is already open reports SUCCESS again.
		assertEquals("SUCCESS", util.startConnect("localhost", 7001, "weblogic", "welcome1"));
		WlsUserManagerUtil other = connect();
		// Closing one instance makes its listUsers return null, while a separately built instance
		// keeps working.
		util.closeConnect();
		assertNull(util.listUsers("*", 10));
		assertNotNull(other.listUsers("*", 10));
	}

	@Test
	void users() {
		WlsUserManagerUtil util = connect();
		assertEquals("SUCCESS", util.createUser("alice", "password1", "Alice A"));
		assertEquals("SUCCESS", util.createUser("albert", "password2", "Albert B"));
		assertEquals("SUCCESS", util.createUser("bob", "password3", "Bob C"));
		// A duplicate user name is refused.
		assertNotEquals("SUCCESS", util.createUser("alice", "password4", "Alice again"));
		// Rows are sorted by name, so albert comes before alice; the row after the two matches has
		// a null name.
		String[][] users = util.getUsers(util.listUsers("al*", 10));
		assertEquals("albert", users[0][0]);
		assertEquals("Albert B", users[0][1]);
		assertEquals("alice", users[1][0]);
		assertEquals("Alice A", users[1][1]);
		assertNull(users[2][0]);
		assertEquals("bob", util.getUsers(util.listUsers("b?b", 10))[0][0]);
		// With a limit of 1 only one user is returned, so the second row's name is null.
		assertNull(util.getUsers(util.listUsers("*", 1))[1][0]);
		assertEquals("SUCCESS", util.removeUser("albert"));
		assertEquals("alice", util.getUsers(util.listUsers("al*", 10))[0][0]);
		assertNull(util.getUsers(util.listUsers("al*", 10))[1][0]);
		assertNotEquals("SUCCESS", util.removeUser("albert"));
		// Creates eleven users, eve0 to eve10. String order places eve10 right after eve1, so eve9
		// ends up last, at index 10.
		for (int i = 0; i <= 10; i++) {
			util.createUser("eve" + i, "password", "Eve " + i);
		}
		users = util.getUsers(util.listUsers("eve*", 20));
		assertEquals(11, users.length);
		assertEquals("eve9", users[10][0]);
	}

	@Test
	void passwords() {
		WlsUserManagerUtil util = connect();
		util.createUser("carol", "secret1", "Carol");
		// A wrong old password is refused, and after a change the previous password no longer
		// works.
		assertNotEquals("SUCCESS", util.changeUserPassword("carol", "wrong", "secret2"));
		assertEquals("SUCCESS", util.changeUserPassword("carol", "secret1", "secret2"));
		assertNotEquals("SUCCESS", util.changeUserPassword("carol", "secret1", "secret3"));
		// A reset needs no old password, and its new value is the one that the next change
		// accepts.
		assertEquals("SUCCESS", util.resetUserPassword("carol", "secret4"));
		assertEquals("SUCCESS", util.changeUserPassword("carol", "secret4", "secret5"));
		assertNotEquals("SUCCESS", util.resetUserPassword("nobody", "secret"));
	}

	@Test
	void groups() {
		WlsUserManagerUtil util = connect();
		util.createUser("dave", "secret1", "Dave");
		assertEquals("SUCCESS", util.addMemberToGroup("Operators", "dave"));
		// A group can itself be added as a member of another group.
		assertEquals("SUCCESS", util.addMemberToGroup("Administrators", "Operators"));
		// An unknown member is refused.
		assertNotEquals("SUCCESS", util.addMemberToGroup("Operators", "nobody"));
	}
}
