package com.base.sie.common.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.base.sie.common.exception.SAdfReturnException;
import com.base.sie.common.exception.SAdfRuntimeException;

import java.sql.Blob;

import org.junit.jupiter.api.Test;

class StringUtilTest {

	@Test
	void checks() {
		assertTrue(StringUtil.isPunctuation("a,b"));
		assertFalse(StringUtil.isPunctuation("ab"));
		assertTrue(StringUtil.isPrintable("\u0001a"));
		assertFalse(StringUtil.isPrintable("\u0001\u0002"));
		assertTrue(StringUtil.isEmpty(null));
		assertTrue(StringUtil.isEmpty(""));
		assertFalse(StringUtil.isEmpty(" "));
		assertTrue(StringUtil.isNotEmptyStr("a"));
		assertFalse(StringUtil.isNotEmptyStr("  "));
		assertFalse(StringUtil.isNotEmptyStr(5));
		assertTrue(StringUtil.match("Hello World", "WORLD"));
		assertFalse(StringUtil.match("ab", "abc"));
	}

	@Test
	void conversions() {
		assertEquals("abcFooBar", StringUtil.convetToReqFormat("abc_foo_Bar"));
		assertNull(StringUtil.convetToReqFormat(null));
		assertEquals("ab", StringUtil.removeWhiteSpace(" a b "));
		assertEquals("bar Foo", StringUtil.globalReplace("foo Foo", "foo", "bar"));
		assertEquals("bar Foo", StringUtil.globalReplace("foo Foo", "foo", "bar", false));
		assertEquals("bar bar", StringUtil.globalReplace("foo Foo", "foo", "bar", true));
		assertEquals("a-b", StringUtil.globalReplace("a.b", ".", "-", true));
		assertEquals("a-b-c", StringUtil.globalReplace("a.b.c", ".", "-"));
		assertEquals("$1", StringUtil.globalReplace("x", "x", "$1"));
		assertEquals("C A1xB", StringUtil.globalReplace("A1.B A1xB", "a1.b", "C", true));
		assertEquals("c", StringUtil.globalReplace("A+B", "a+b", "c", true));
		assertEquals("ab", StringUtil.removeNonPrint("a\u0001b"));
		assertEquals("\u0001", StringUtil.removeNonPrint("\u0001"));
		assertEquals("heLL", StringUtil.replaceChars("hello", "lo", "L"));
		assertEquals("hello", StringUtil.replaceChars("hello", "", "L"));
	}

	@Test
	void splitAndJoin() {
		String[] words = { "a", " ", "b" };
		assertEquals("a,b", StringUtil.arrayToString(words, ",", false));
		assertEquals("a, ,b", StringUtil.arrayToString(words, ",", true));
		assertEquals("a- -b", StringUtil.arrayToString(words, "-"));
		assertEquals("a; b", StringUtil.arrayToString(words, "; ", false));
		assertEquals("", StringUtil.arrayToString(new String[] { " " }, ",", false));
		assertEquals("a,  , b", StringUtil.arrayToString(words, ", "));
		assertEquals("", StringUtil.arrayToString(null, ","));
		assertArrayEquals(new String[] { "1", "2" }, StringUtil.stringToArray("1||2", "||"));
		assertArrayEquals(new String[] { "a", "b", "c" }, StringUtil.stringToArray("a.b.c", "."));
		assertArrayEquals(new String[] { "a", "b" }, StringUtil.stringToArray("a,b", ","));
		assertArrayEquals(new String[] { "a", "b" }, StringUtil.parseToArray("a;b", ";"));
		assertNull(StringUtil.parseToArray(null, ";"));
	}

	@Test
	void substringsAndPositions() {
		assertEquals("ab", StringUtil.left("abcdef", 2));
		assertEquals("abc", StringUtil.left("abc", 5));
		assertNull(StringUtil.left("abc", -1));
		assertEquals("ef", StringUtil.right("abcdef", 2));
		assertEquals("abc", StringUtil.right("abc", 5));
		assertNull(StringUtil.right("abc", -1));
		assertEquals("bcd", StringUtil.mid("abcdef", 2, 3));
		assertEquals("def", StringUtil.mid("abcdef", 4));
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.mid("abc", 5, 1));
		assertEquals(2, StringUtil.pos("abcabc", "c"));
		assertEquals(5, StringUtil.pos("abcabc", "c", 3));
		assertEquals(-1, StringUtil.pos(null, "c"));
		assertEquals(3, StringUtil.pos1("abcabc", "c"));
		assertEquals(6, StringUtil.pos1("abcabc", "c", 4));
		assertEquals(-1, StringUtil.pos1("abcabc", "x"));
		assertEquals(2, StringUtil.countOccurrences("a b A", "a"));
		assertEquals(1, StringUtil.countOccurrences("a b A", "a", false));
		assertEquals(2, StringUtil.countOccurrences("A_B_A", "a"));
		assertEquals(0, StringUtil.countOccurrences("A_B_A", "a", false));
	}

	@Test
	void paddingAndTrims() {
		assertEquals("xxx", StringUtil.fill('x', 3));
		assertEquals("", StringUtil.fill('x', 256));
		assertEquals("  ", StringUtil.space(2));
		assertEquals("", StringUtil.space(256));
		assertEquals("a ", StringUtil.leftTrim("  a "));
		assertEquals(" a", StringUtil.rightTrim(" a  "));
		assertEquals("cba ", StringUtil.reverseString("abc"));
	}

	@Test
	void charCodes() throws SAdfReturnException {
		assertEquals(65, StringUtil.asc("A"));
		assertEquals(-1, StringUtil.asc(""));
		assertEquals('B', StringUtil.charValue(66));
		assertEquals('C', StringUtil.charValue("Cx"));
		assertThrows(SAdfReturnException.class, () -> StringUtil.charValue(""));
	}

	@Test
	void replaceString() {
		assertEquals("aXYdef", StringUtil.replaceString("abcdef", 2, 2, "XY"));
		assertEquals("abcXYf", StringUtil.replaceString("abcdef", 4, 2, "XY"));
		assertEquals("abcdXY", StringUtil.replaceString("abcdef", 5, 2, "XY"));
		assertEquals("abcZ", StringUtil.replaceString("abc", 9, 1, "Z"));
		assertEquals("aXYZW", StringUtil.replaceString("abc", 2, 2, "XYZW"));
		assertEquals("", StringUtil.replaceString(null, 1, 1, "Z"));
	}

	@Test
	void translateCarriageReturnsThereAndBack() {
		String masked = StringUtil.translateCarriageReturns("a\nb\tc", false);
		assertEquals("a\u001d\u001db\u001cc", masked);
		assertEquals("a\nb\tc", StringUtil.translateCarriageReturns(masked, true));
		assertEquals("", StringUtil.translateCarriageReturns("", true));
	}

	@Test
	void nullArgumentsThrow() {
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.isPunctuation(null));
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.isPrintable(null));
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.removeWhiteSpace(null));
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.removeNonPrint(null));
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.replace(null, 'a', 'b'));
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.globalReplace("a", null, "b"));
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.globalReplace(null, "a", "b", true));
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.stringToArray(null, ","));
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.countOccurrences(null, "a"));
		assertThrows(SAdfRuntimeException.class, () -> StringUtil.countOccurrences("a", null, false));
	}

	@Test
	void blobs() throws SAdfReturnException {
		Blob blob = StringUtil.getBlob("hello");
		assertEquals(5, StringUtil.len(blob));
		assertEquals("hello", StringUtil.getStringFromBlob(blob));
		String big = StringUtil.fill('x', 200) + new String(new char[1000]).replace('\0', 'y');
		Blob bigBlob = StringUtil.getBlob(big);
		assertEquals(1200, StringUtil.len(bigBlob));
		assertEquals(big, StringUtil.getStringFromBlob(bigBlob));
		assertEquals(big, StringUtil.getStringFromBigBlob(bigBlob));
		assertEquals(-1, StringUtil.len((Blob) null));
		assertEquals("", StringUtil.getStringFromBlob(null));
		assertThrows(SAdfReturnException.class, () -> StringUtil.getBlob(""));
	}
}
