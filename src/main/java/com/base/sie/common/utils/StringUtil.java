package com.base.sie.common.utils;

import com.base.sie.common.constant.SAdfConstant;
import com.base.sie.common.exception.SAdfReturnException;
import com.base.sie.common.exception.SAdfRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides utility methods to get the details about the String object passed. Eg. Get index of character, pad the
 * String to a fixed length etc.
 *
 */
public class StringUtil {
	/**
	 * Logger variable
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(StringUtil.class);
	/**
	 * Method Parameters Should not be Null
	 */
	private static final String NO_PARAMS = "Method Parameters Should not be Null";

	/**
	 * Checking for the punctuation characters.
	 * 
	 * @param pStringData
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static boolean isPunctuation(String pStringData) throws SAdfRuntimeException {
		boolean isExist = false;
		// A null input throws instead of returning false. Only these eight characters count, so
		// "a-b" gives false.
		if (pStringData == null) {
			throw new SAdfRuntimeException(NO_PARAMS);
		}
		isExist = pStringData.contains("!") || pStringData.contains("\"")
				|| pStringData.contains("'") || pStringData.contains(",")
				|| pStringData.contains(".") || pStringData.contains(":")
				|| pStringData.contains(";") || pStringData.contains("?");
		return isExist;
	}

	/**
	 * Convert _ to camel case.
	 * 
	 * @param pOriginalString
	 * @return
	 */
	public static String convetToReqFormat(String pOriginalString) {
		String modifiedString = null;
		// A null input returns null. The first part keeps its case, and later parts that already
		// start in upper case are kept as they are.
		if (pOriginalString != null) {
			// input string:"abc_foo_bar"
			// output:string:"abcFooBar"
			String[] stringArray = pOriginalString.split("_");
			// capitalise the first letter of every part after the first
			for (int i = 1; i < stringArray.length; i++) {
				// parts already starting in upper case are left as they are
				if (!Character.isUpperCase(stringArray[i].charAt(0))) {

					// Inserting the upper-case letter at 0 and deleting index 1 replaces the first
					// character in place.
					Character c = stringArray[i].charAt(0);
					// convert first Character to UpperCase
					Character change = Character.toUpperCase(c);
					StringBuffer ss = new StringBuffer(stringArray[i]);
					// inserting UpperCase in index 0
					ss.insert(0, change);
					// removing unwanted character
					ss.deleteCharAt(1);
					stringArray[i] = ss.toString();
				}
			}
			// Now merging all string to single string
			for (int i = 0; i < stringArray.length; i++) {
				// modifiedString starts as null, so the first part is assigned rather than
				// appended, which would produce a leading "null".
				if (modifiedString != null) {
					modifiedString = modifiedString + stringArray[i];
				} else {
					modifiedString = stringArray[i];
				}
			}
		}
		return modifiedString;
	}

	/**
	 * Conversion of array to String.
	 * 
	 * @param pArrayData
	 * @param pDelimiter
	 * @param pProcessEmpty
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static String arrayToString(String[] pArrayData, String pDelimiter, boolean pProcessEmpty)
			throws SAdfRuntimeException {
		StringBuilder stringData = new StringBuilder();
		if (pArrayData != null && pDelimiter != null) {
			for (String string : pArrayData) {
				if (pProcessEmpty) {
					// When pProcessEmpty is false, entries that are empty or whitespace-only after
					// trim are skipped.
					stringData.append(string).append(pDelimiter);
				} else if (string.trim().length() != 0) {
					stringData.append(string).append(pDelimiter);
				}
			}
		}
		// The trailing delimiter is cut off. For example, {"a","b"} with "," builds "a,b," and
		// returns "a,b". A null array or delimiter gives "".
		return stringData.length() == 0 ? "" : stringData.substring(0, stringData.length() - pDelimiter.length());
	}

	/**
	 * Conversion of array to String.
	 * 
	 * @param pArrayData
	 * @param pDelimiter
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static String arrayToString(String[] pArrayData, String pDelimiter) throws SAdfRuntimeException {
		StringBuilder stringData = new StringBuilder();
		if (pArrayData != null) {
			for (String string : pArrayData) {
				// StringBuilder appends a null entry as the text "null".
				stringData.append(string).append(pDelimiter);
			}
		}
		return stringData.length() == 0 ? "" : stringData.substring(0, stringData.length() - pDelimiter.length());
	}

	/**
	 * String will be broken into array based on delimiter.
	 * 
	 * @param pStringData
	 * @param pDelimiter
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static String[] stringToArray(String pStringData, String pDelimiter) throws SAdfRuntimeException {
		String[] arrayData = null;
		if (pStringData == null) {
			throw new SAdfRuntimeException(NO_PARAMS);
		}
		// These characters make the delimiter match literally. For example, "a.b" with "." gives
		// {"a","b"}. Any other delimiter is used as a regular expression exactly as given. split
		// also drops trailing empty strings, so "a,b,," with "," gives {"a","b"}.
		if (pDelimiter.contains(".") || pDelimiter.contains("\\")
				|| pDelimiter.contains("*") || pDelimiter.contains("?")
				|| pDelimiter.contains("\"") || pDelimiter.contains("#")
				|| pDelimiter.contains("|")) {
			arrayData = pStringData.split(Pattern.quote(pDelimiter));
		} else {
			arrayData = pStringData.split(pDelimiter);
		}
		return arrayData;
	}

	/**
	 * Removes white space from the input string.
	 * 
	 * @param pStringData
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static String removeWhiteSpace(String pStringData) throws SAdfRuntimeException {
		String retVal = null;
		if (pStringData == null) {
			throw new SAdfRuntimeException(NO_PARAMS);
		}
		// replaceAll removes only the space character. trim then strips other characters up to
		// U+0020 at the ends, so a tab inside the text survives but one at either end does not.
		retVal = pStringData.replaceAll(" ", "").trim();
		return retVal;
	}

	/**
	 * To replace new char with the old char
	 *
	 * 
	 * @param pSourceData
	 * @param pOldChar
	 * @param pNewChar
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static String replace(String pSourceData, char pOldChar, char pNewChar) throws SAdfRuntimeException {
		String retVal = null;
		if (pSourceData == null) {
			throw new SAdfRuntimeException(NO_PARAMS);
		}
		retVal = pSourceData.replace(pOldChar, pNewChar);
		return retVal;
	}

	/**
	 * Following method replaces all occurrences of old string to the new string in the pSourceData string.Here exact
	 * match is considered for method execution.
	 *
	 * 
	 * @param pSourceData
	 * @param pOldValue
	 * @param pNewValue
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static String globalReplace(String pSourceData, String pOldValue, String pNewValue)
			throws SAdfRuntimeException {
		String retVal = null;
		if (null == pSourceData || null == pOldValue || null == pNewValue) {
			throw new SAdfRuntimeException(NO_PARAMS);
		} else {
			// String.replace matches literally, not as a regex. An empty pOldValue inserts
			// pNewValue around every character, so "ab" with "" and "-" gives "-a-b-".
			retVal = pSourceData.replace(pOldValue, pNewValue);
		}
		return retVal;
	}

	/**
	 * Following method replaces all occurrences of old string to the new string in the pSourceData string.
	 *
	 * 
	 * @param pSourceData
	 * @param pOldValue
	 * @param pNewValue
	 * @param pIgnoreCase
	 * @throws SAdfRuntimeException
	 */
	public static String globalReplace(String pSourceData, String pOldValue, String pNewValue, boolean pIgnoreCase)
			throws SAdfRuntimeException {
		String retVal = null;
		if (null == pSourceData || null == pOldValue || null == pNewValue) {
			throw new SAdfRuntimeException(NO_PARAMS);
		} else if (pIgnoreCase) {
			// Pattern.quote makes pOldValue literal and Matcher.quoteReplacement keeps '$' and '\'
			// in pNewValue literal. Without the UNICODE_CASE flag, (?i) folds case for US-ASCII
			// letters only.
			retVal = pSourceData.replaceAll("(?i)" + Pattern.quote(pOldValue), Matcher.quoteReplacement(pNewValue));
		} else {
			retVal = globalReplace(pSourceData, pOldValue, pNewValue);
		}
		return retVal;
	}

	/**
	 * All non printable characters are removed from the input string. If no printable character remains, the input is
	 * returned unchanged.
	 *
	 * 
	 * @param pStringData
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static String removeNonPrint(String pStringData) throws SAdfRuntimeException {
		StringBuilder printData = new StringBuilder();
		int asciiVal = -999;
		if (pStringData == null) {
			throw new SAdfRuntimeException(NO_PARAMS);
		} else {
			char[] charData = pStringData.toCharArray();
			for (int i = 0; i < charData.length; i++) {
				asciiVal = charData[i];
				// Only U+0020 to U+007E are kept.
				if (asciiVal >= 32 && asciiVal <= 126) {
					printData.append(charData[i]);
				}
			}
			// If nothing printable is left, the original is returned, so "\t\n" comes back
			// unchanged and "" returns "".
			if (printData == null || printData != null && printData.toString().isEmpty()) {
				printData.replace(0, printData.length(), pStringData);
			}
		}
		return printData.toString();
	}

	/**
	 * To check whether the input string contains printable characters.
	 *
	 * 
	 * @param pStringData
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static boolean isPrintable(String pStringData) throws SAdfRuntimeException {
		boolean isPrintable = false;
		int asciiVal = -999;
		if (pStringData == null) {
			throw new SAdfRuntimeException(NO_PARAMS);
		} else {
			char[] charData = pStringData.toCharArray();
			for (int i = 0; i < charData.length; i++) {
				asciiVal = charData[i];
				// This is the same range as removeNonPrint: one such character anywhere makes the
				// result true, and "" gives false.
				if (asciiVal > 31 && asciiVal < 127) {
					isPrintable = true;
				}
			}
		}
		return isPrintable;
	}

	/**
	 * Returns count of occurrence for given string in the pStringData.Here exact match is considered for execution. In
	 * case pTargetData is a sub-string of a token in pStringData, the number of occurrence returned by this method will
	 * be zero.
	 *
	 * 
	 * @param pStringData
	 * @param pTargetData
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static int countOccurrences(String pStringData, String pTargetData) throws SAdfRuntimeException {
		int count = 0;
		String checkData = "";
		if (null == pStringData || null == pTargetData) {
			throw new SAdfRuntimeException(NO_PARAMS);
		} else {
			// StringTokenizer splits on space, tab, newline, carriage return and form feed, and
			// only whole tokens count here.
			StringTokenizer st = new StringTokenizer(pStringData);
			while (st.hasMoreTokens()) {
				if (pTargetData.equalsIgnoreCase(st.nextToken())) {
					count++;
				}
			}
			// If no whitespace-separated token matched (e.g. in A_B_C),
			// count the single characters equal to the target instead.
			if (count == 0) {
				char[] charData = pStringData.toCharArray();
				for (int i = 0; i < charData.length; i++) {
					checkData = String.valueOf(charData[i]);
					if (checkData.trim().equalsIgnoreCase(pTargetData)) {
						count++;
					}
				}
			}
		}
		return count;
	}

	/**
	 * Returns count of occurrence for given string in the pStringData.
	 *
	 * 
	 * @param pStringData
	 * @param pTargetData
	 * @param pIgnoreCase
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static int countOccurrences(String pStringData, String pTargetData, boolean pIgnoreCase)
			throws SAdfRuntimeException {
		int count = 0;
		if (null == pStringData || null == pTargetData) {
			throw new SAdfRuntimeException(NO_PARAMS);
		}
		// This case-sensitive path mirrors the two-stage logic of the two-argument overload; the
		// ignore-case path delegates to it.
		if (!pIgnoreCase) {
			String checkData = "";
			StringTokenizer st2 = new StringTokenizer(pStringData);
			while (st2.hasMoreTokens()) {
				if (pTargetData.equals(st2.nextToken())) {
					count++;
				}
			}
			// If no whitespace-separated token matched (e.g. in A_B_C),
			// count the single characters equal to the target instead.
			if (count == 0) {
				char[] charData = pStringData.toCharArray();
				for (int i = 0; i < charData.length; i++) {
					checkData = String.valueOf(charData[i]);
					if (checkData.trim().equals(pTargetData)) {
						count++;
					}
				}
			}
		} else {
			count = countOccurrences(pStringData, pTargetData);
		}
		return count;
	}

	/**
	 * Helper method to determine whether the input object represents a non empty string. Non empty string in this
	 * context means that the input string does not contain only spaces(" ").
	 * 
	 * @param pObject
	 *                 input object.
	 * @return true, if input object is non-null and it instance of String and its length is not equal to zero. false,
	 *         otherwise.
	 */
	public static boolean isNotEmptyStr(Object pObject) throws SAdfRuntimeException {
		if (null != pObject && pObject instanceof String) {
			String string = (String) pObject;
			// trim drops every character up to U+0020, so strings of only tabs or newlines also
			// give false. Objects that are not Strings, such as a StringBuilder, always give
			// false.
			if (string.trim().length() == 0) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Replaces all matching chars from one string with corresponding chars in another string, resulting in the 1st
	 * string.
	 * 
	 * @param pString
	 *                             the String to modify
	 * @param pSearchChars
	 *                             all chars that will be checked to be replaced i.e. for each char in this string, if
	 *                             its found in pString, replace. (Case-sensitive.)
	 * @param pReplaceChars
	 *                             chars to replace the original matches with. If this is blank string, the matching
	 *                             chars are deleted. If this is shorter than the pSearchChars string, the corresponding
	 *                             pSearchChars are deleted. May be null or blank.
	 * @return String with pSearchChars replaced with pReplaceChars, or pString itself if pString or pSearchChars is
	 *         empty. Length of String may vary with original String, depending on difference between
	 *         pSearchChars.length() and pReplaceChars.length().
	 * @throws SAdfRuntimeException
	 */
	public static String replaceChars(String pString, String pSearchChars, String pReplaceChars)
			throws SAdfRuntimeException {
		if ((isEmpty(pString)) || (isEmpty(pSearchChars))) {
			return pString;
		}

		if (pReplaceChars == null) {
			pReplaceChars = "";
		}

		boolean modified = false;
		StringBuffer buf = new StringBuffer(pString.length());

		for (int i = 0; i < pString.length(); i++) {
			char charString = pString.charAt(i);
			// Mapping is positional: the search char at index i becomes the replace char at index
			// i. For example, replaceChars("hello", "lo", "x") maps both 'l' to 'x' and deletes
			// 'o', giving "hexx". With a duplicate search char, indexOf always finds the first
			// occurrence, so later duplicates take the earlier mapping.
			int index = pSearchChars.indexOf(charString);

			if (index >= 0) {
				modified = true;

				if (index < pReplaceChars.length()) {
					buf.append(pReplaceChars.charAt(index));
				}
			} else {
				buf.append(charString);
			}
		}

		// When nothing matched, the same input instance is returned rather than a copy.
		return (modified) ? buf.toString() : pString;
	}

	/**
	 * Checks for to determine if the given String is empty or not.
	 * 
	 * @param pString
	 *                 input object.
	 * @return boolean True if String is empty and false if not
	 */
	public static boolean isEmpty(String pString) {
		boolean returnValue = false;
		// Only null or zero length count as empty here; "  " is not empty, unlike in
		// isNotEmptyStr.
		if (pString == null || pString.length() == 0 || pString.equals("")) {
			returnValue = true;
		}
		return returnValue;
	}

	/**
	 * Checks for to determine if the given list has elements or not.
	 * 
	 * @param pList
	 *               input list object.
	 * @return boolean True if list is empty or null and false if not
	 */
	public static boolean isListEmpty(List pList) {
		boolean isEmpty = true;
		// A null list counts as empty.
		if (pList != null && pList.size() != 0) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}
		return isEmpty;
	}

	/**
	 * To get the length of the String.
	 * 
	 * @param pString
	 *                 the String
	 * @return len int value of the length of the string
	 * @throws SAdfRuntimeException
	 *                               Runtime exception
	 */
	public static int len(String pString) throws SAdfRuntimeException {
		// A null input gives -1, so it can be told apart from "", which gives 0.
		int len = -1;
		if (pString != null) {
			len = pString.length();
		}
		return len;
	}

	/**
	 * To get The lower case of the String.
	 * 
	 * @param pString
	 *                 the String
	 * @return ifLower lower case of the string
	 * @throws SAdfRuntimeException
	 *                               Runtime exception
	 */
	public static String lower(String pString) throws SAdfRuntimeException {
		String ifLower = null;
		if (pString != null) {
			// toLowerCase and toUpperCase follow the JVM default locale.
			ifLower = pString.toLowerCase();
		}
		return ifLower;
	}

	/**
	 * To get the trim Strings.
	 * 
	 * @param pString
	 *                 the String
	 * @return ifTrim trim string
	 * @throws SAdfRuntimeException
	 *                               Runtime exception
	 */
	public static String trim(String pString) throws SAdfRuntimeException {
		String ifTrim = null;
		if (pString != null) {
			ifTrim = pString.trim();
		}
		return ifTrim;
	}

	/**
	 * To get Upper case Strings.
	 * 
	 * @param pString
	 *                 the String
	 * @return ifUpper upper case String
	 * @throws SAdfRuntimeException
	 *                               Runtime exception
	 */
	public static String upper(String pString) throws SAdfRuntimeException {
		String ifUpper = null;
		if (pString != null) {
			ifUpper = pString.toUpperCase();
		}
		return ifUpper;
	}

	/**
	 * Returns up to numberOfCharectersFromStartToReturn characters, starting at the one-based
	 * startingCharecterIndex.
	 * 
	 * @param pString
	 * @param startingCharecterIndex
	 * @param numberOfCharectersFromStartToReturn
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static String mid(String pString, int startingCharecterIndex, int numberOfCharectersFromStartToReturn)
			throws SAdfRuntimeException {
		String ifMid = null;
		int leastLength = 0;
		if (pString != null) {
			// startingCharecterIndex is one-based and must be at least 1. For example,
			// mid("abcdef", 2, 3) gives leastLength 4 and returns substring(1, 4) = "bcd". Asking
			// for more than remains returns the rest, so mid("abcdef", 6, 9) gives "f".
			leastLength = pString.length() - startingCharecterIndex;
			if (startingCharecterIndex > pString.length()) {
				throw new SAdfRuntimeException("the first argument is not valid");
			} else {
				if (numberOfCharectersFromStartToReturn > leastLength) {
					ifMid = pString.substring(startingCharecterIndex - 1);
				} else {
					ifMid = pString.substring(startingCharecterIndex - 1,
							startingCharecterIndex - 1 + numberOfCharectersFromStartToReturn);
				}
			}
		}
		return ifMid;
	}

	/**
	 * To get the Mid String.
	 * 
	 * @param pString
	 *                               the String
	 * @param startingCharecterIndex
	 *                               characther Index
	 * 
	 * @return mid mid string
	 */
	public static String mid(String pString, int startingCharecterIndex) {
		// Integer.MAX_VALUE always exceeds leastLength, so this takes the whole-tail branch and
		// never computes start - 1 + count, which would overflow.
		return mid(pString, startingCharecterIndex, Integer.MAX_VALUE);
	}

	/**
	 * This utility method extracts a substring from the specified String, beginning at the 1st character and extends to
	 * the nth character
	 * 
	 * @param pString
	 *                                       - the main string to extract from.
	 * @param pNumberOfCharecters
	 *                                       - the integer pointing to nth character.
	 * 
	 * @return left - (String) - portion of string pString (beginning at the 1st character and extends to the nth
	 *         character if applicable). If given string is null, then return null. If given indexInt is 0, then return
	 *         empty string. If given indexInt less than 0, then return null. If given indexInt > given string length,
	 *         then return same string.
	 */
	public static String left(String pString, int pNumberOfCharecters) {
		if (pString == null || pNumberOfCharecters < 0) {
			return null;
		} else if (pNumberOfCharecters > pString.length()) {
			return pString;
		}
		return pString.substring(0, pNumberOfCharecters);
	}

	/**
	 * Extract from the string.
	 *
	 * @param pString
	 * @param pRightNum
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static String right(String pString, int pRightNum) throws SAdfRuntimeException {
		String result = null;
		if (pString != null) {
			// A negative count returns null and a count past the end returns the whole string. For
			// example, right("abcdef", 2) gives "ef".
			if (0 <= pRightNum && pRightNum <= pString.length()) {
				result = pString.substring(pString.length() - pRightNum);
			} else if (pRightNum > pString.length()) {
				result = pString;
			}
		}
		return result;
	}

	/**
	 * parsing the string as integer.
	 * 
	 *
	 * @param pString
	 * @return
	 * @throws SAdfRuntimeException
	 */
	public static int parsInt(String pString) throws SAdfRuntimeException {
		int ifNull = -1;
		if (pString != null) {
			// A null input gives -1, which cannot be told apart from a parsed "-1". Non-numeric
			// text throws NumberFormatException.
			ifNull = Integer.parseInt(pString);
		}
		return ifNull;
	}

	/**
	 * This method return a String filled with the inserted character for the repeated times specified by fillLength.
	 *
	 * @param pCharToFill
	 * @param pFillLength
	 * @return newString
	 */
	public static String fill(char pCharToFill, int pFillLength) {

		int maxAllowedStringLength = 255;
		String newString = "";

		// Lengths above 255 are logged and yield "" rather than being truncated; negative lengths
		// also give "".
		if (pFillLength > maxAllowedStringLength) {
			LOGGER.info("Error fill(): lentgh=" + pFillLength + "; maxAllowedStringLength=" + maxAllowedStringLength);
			pFillLength = 0;
		}

		for (int x = 0; x < pFillLength; x++) {
			newString = newString + pCharToFill;
		}

		return newString;
	}

	/**
	 * Method designed to remove whitespace to left of pOriginalString->newString.
	 *
	 * @param pOriginalString
	 * @return newString
	 */

	public static String leftTrim(String pOriginalString) {
		String newString = "";

		if (pOriginalString != null) {
			// A null input gives "", not null. Without flags, \s matches ASCII whitespace only.
			// rightTrim follows the same rules.
			newString = pOriginalString.replaceAll("^\\s+", "");
		}
		return newString;

	}

	/**
	 * To determine if the pTextPatternToMatch location in the pEntireString , true/false (yes/no).
	 *
	 * @param pEntireString
	 * @param pTextPatternToMatch
	 * @return textPatternFound
	 */

	public static boolean match(String pEntireString, String pTextPatternToMatch) {

		boolean textPatternFound = false;

		if (pEntireString != null && pTextPatternToMatch != null) {

			// A pattern longer than the text is logged and treated as not found. An empty pattern
			// matches any non-null text. The comparison ignores case.
			if (pEntireString.length() < pTextPatternToMatch.length()) {
				LOGGER.info("Error match(): Check param order, entireString.length()=" + pEntireString.length()
						+ "; LEN SHOULD BE EQUAL OR GREATER THAN textPatternToMatch.length()="
						+ pTextPatternToMatch.length());
				pEntireString = "";
			}

			if (pEntireString.toUpperCase().contains(pTextPatternToMatch.toUpperCase())) {
				textPatternFound = true;
			}

		}

		return textPatternFound;
	}

	/**
	 * Method to reverse the character order.
	 * 
	 * @param pOriginalString
	 * @return newString
	 */

	public static String reverseString(String pOriginalString) {
		String newString = "";

		if (pOriginalString != null) {
			// The array is one longer than the input, so the result always ends in a space: "abc"
			// gives "cba ". A null input gives "".
			char[] newArray = new char[pOriginalString.length() + 1];

			for (int x = 0; x < pOriginalString.length(); x++) {
				newArray[x] = pOriginalString.charAt(pOriginalString.length() - 1 - x);
			}
			newArray[pOriginalString.length()] = ' '; // add terminus space char
			newString = new String(newArray);
		}

		return newString;
	}

	/**
	 * Method designed to remove whitespace to right of pOriginalString->newString.
	 *
	 * @param pOriginalString
	 * @return newString
	 */

	public static String rightTrim(String pOriginalString) {
		String newString = "";

		if (pOriginalString != null) {
			newString = pOriginalString.replaceAll("\\s+$", "");
		}
		return newString;

	}

	/**
	 * This method forces the String to return the specified number of spaces.
	 * 
	 * @param pLength
	 * @return newString with all spaces
	 */
	public static String space(int pLength) {
		int maxAllowedStringLength = 255;
		String newString = "";
		String charToFill = " ";

		// The 255 cap works the same way as in fill: over the limit gives "", not 255 spaces.
		if (pLength > maxAllowedStringLength) {
			LOGGER.info("Error space(): lentgh=" + pLength + "; maxAllowedStringLength=" + maxAllowedStringLength);
			pLength = 0;
		}

		for (int x = 0; x < pLength; x++) {
			newString = newString + charToFill;
		}

		return newString;
	}

	/**
	 * This function accepts and handles null arguments passed in and is a zero-based version of pos1.
	 * 
	 * @param pSource
	 * @param pSubString
	 * @param pInt
	 * @return x
	 */
	public static int pos(String pSource, String pSubString, int pInt) {
		int x = SAdfConstant.FAILURE;
		if (pSource != null && pSubString != null) {
			// indexOf treats a negative start as 0 and returns -1 when not found or when the start
			// is past the end.
			x = pSource.indexOf(pSubString, pInt);
		}
		return x;
	}

	/**
	 * This function handles passed in null arguments, and is equivalent to the pos function, except that it is 1-based,
	 * not 0-based. For instance, if you were to search the string abc at the very beginning of the string, the return
	 * value would be 1.
	 * 
	 * @param pSource
	 * @param pSubString
	 * @param pInt
	 * @return x
	 */
	public static int pos1(String pSource, String pSubString, int pInt) {
		int x = SAdfConstant.FAILURE;

		// The one-based start becomes zero-based, and a hit is shifted back by one. For example,
		// pos1("xabc", "abc", 1) searches from 0, finds 1 and returns 2.
		x = pos(pSource, pSubString, pInt - 1);
		if (x != -1) {
			x = x + 1;
		}

		return x;
	}

	/**
	 * One-based position of pSubString in pSource, searching from the start.
	 * 
	 * @param pSource
	 * @param pSubString
	 * @return x
	 */
	public static int pos1(String pSource, String pSubString) {
		return pos1(pSource, pSubString, 1);
	}

	/**
	 * Zero-based position of pSubString in pSource, searching from the start.
	 * 
	 * @param pSource
	 * @param pSubString
	 * @return x
	 */
	public static int pos(String pSource, String pSubString) {
		return pos(pSource, pSubString, 0);
	}

	/**
	 * Determines the ASCII value of a character variable.
	 * 
	 * @param pString
	 * @return ASCII value of the character variable
	 */
	public static int asc(String pString) {
		int retInt = SAdfConstant.FAILURE;
		if (pString != null && pString.length() > 0) {
			// This returns the UTF-16 code unit of the first char, so the result is not limited to
			// ASCII.
			retInt = pString.toCharArray()[0];
		}
		return retInt;
	}

	/**
	 * converts integer value to the character
	 *
	 * @param pInt
	 * @return char value of the integer
	 */
	public static char charValue(int pInt) {
		// The narrowing cast keeps the low 16 bits, so 65601 (65536 + 65) gives 'A'.
		return (char) pInt;
	}

	/**
	 * Creates a Blob from the bytes of the given text.
	 * 
	 * @param pText
	 * @return String blob
	 * @throws SAdfReturnException
	 *                              Return Exception
	 */
	public static Blob getBlob(String pText) throws SAdfReturnException {
		if ((pText == null) || (pText.length() < 1)) {
			throw new SAdfReturnException("Input String parameter is null or empty: ");
		}
		// getBytes uses the platform default charset. getStringFromBlob and getStringFromBigBlob
		// decode with the same default, so text only round-trips when both sides run with the same
		// default. The exception messages repeat the full input text.
		byte[] bData = pText.getBytes();
		Blob blob = null;
		try {
			blob = new SerialBlob(bData);
		} catch (SerialException e) {
			throw new SAdfReturnException("SerialException while creating Blob from String: " + pText, e);
		} catch (SQLException e) {
			throw new SAdfReturnException("SQLException while creating Blob from String: " + pText, e);
		}
		return blob;
	}

	/**
	 * To get the length of the blob string.
	 * 
	 * @param blob
	 *               blob string
	 * @return retInt Integer value of the length of the blob string
	 * @throws SAdfReturnException
	 *                              Return Exception
	 */

	public static int len(Blob blob) throws SAdfReturnException {
		int retInt = SAdfConstant.FAILURE;
		if (blob != null) {
			try {
				retInt = (int) blob.length();
			} catch (SQLException e) {
				throw new SAdfReturnException("SQLException while getting length of Blob.", e);
			}
		}
		return retInt;
	}

	/**
	 * To get the String from Blob.
	 * 
	 * @param blob
	 *               blob string
	 * @return text
	 * @throws SAdfReturnException
	 *                              Return Exception
	 */

	public static String getStringFromBlob(Blob blob) throws SAdfReturnException {
		String text = "";
		int blobSize = 0;
		try {
			if (blob != null) {
				blobSize = (int) blob.length();
				if (blobSize > 0) {
					// Blob positions are one-based, hence getBytes(1, ...). Blobs of 1024 bytes or
					// more are streamed instead of read in one call.
					if (blobSize < 1024) {
						byte[] bdata = blob.getBytes(1, blobSize);
						text = new String(bdata);
					} else {
						text = getStringFromBigBlob(blob);
					}
				}
			}
		} catch (SQLException e) {
			throw new SAdfReturnException("SQLException while getting String from Blob.", e);
		}

		return text;
	}

	/**
	 * To get the String from Blob.
	 * 
	 * @param blob
	 *               blob string
	 * @return blobString
	 * @throws SAdfReturnException
	 *                              Return Exception
	 */

	public static String getStringFromBigBlob(Blob blob) throws SAdfReturnException {
		String blobString = "";
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];

		try {
			// Get an InputStream to it
			InputStream in = blob.getBinaryStream();

			// Load it 1K at a time
			int n = 0;
			// read returns -1 only at end of stream, so a zero-length read just loops again.
			while ((n = in.read(buf)) >= 0) {
				baos.write(buf, 0, n);
			}

			// close it
			in.close();
		} catch (SQLException se) {
			throw new SAdfReturnException("SQLException while getting String from Blob.", se);
		} catch (IOException ioe) {
			throw new SAdfReturnException("IOException while getting String from Blob.", ioe);
		}

		// Turn it into a byte array
		byte[] bytes = baos.toByteArray();

		// And now create a String
		blobString = new String(bytes);

		return blobString;
	}

	/**
	 * Function for determining the ASCII character designated by a character variable. This requires a literal
	 * expression as an argument to be passed in.
	 *
	 * @param psInput
	 * @return char value
	 */
	public static char charValue(String psInput) throws SAdfReturnException {
		char retChar = 0;
		if ((psInput == null) || (psInput.length() < 1)) {
			throw new SAdfReturnException("Input String parameter is null or empty: ");
		}
		// Only the first char is used; the rest of the string is ignored.
		retChar = psInput.toCharArray()[0];
		return retChar;
	}

	/**
	 * This function replaces part of pOriginalString, starting at the one-based position pStart, with pReplacement.
	 * 
	 * @param pOriginalString
	 * @param pStart
	 * @param pLength
	 * @param pReplacement
	 * @return replacedString String that has been replaced.
	 */
	public static String replaceString(String pOriginalString, int pStart, int pLength, String pReplacement) {

		String replacedString = "";

		// On any invalid argument the call logs and returns "", never null.
		if (pOriginalString == null || pReplacement == null || pOriginalString.equals("") || pReplacement.equals("")
				|| pStart < 1 || pReplacement.length() < 1) {
			LOGGER.info("Error replaceString(): Parameters ERROR(s), pOriginalString=" + pOriginalString + "; pStart="
					+ pStart + "; pLength=" + pLength + "; pReplacement)=" + pReplacement
					+ "; NOTE! if pStart > pOriginalString.length(), append pReplacement");
		} else {
			int idx = 0;
			String beginString = "";
			String replaceString = "";
			String endString = "";

			// The overwritten span is always as long as pReplacement; pLength only matters when it
			// is 0, which returns pReplacement alone. For example, ("abcdef", 2, 3, "XY") keeps
			// "a", writes "XY" over "bc" and keeps "def", giving "aXYdef".
			if (pLength == 0) {
				replacedString = pReplacement;
			} else if (pStart > pOriginalString.length()) {
				pStart = pOriginalString.length();
				replacedString = pOriginalString + pReplacement;
			} else {
				beginString = pOriginalString.substring(0, pStart - 1);
				idx = pStart + 1 + pReplacement.length();
				// A replacement that reaches past the end drops the tail. For example, ("abc", 2,
				// 1, "WXYZ") gives "aWXYZ".
				if (pReplacement.length() >= pOriginalString.length()) {
					endString = "";
				} else if (pStart - 1 + pReplacement.length() > pOriginalString.length()) {
					endString = "";
				} else {
					endString = pOriginalString.substring(pStart - 1 + pReplacement.length(),
							pOriginalString.length());
				}
				replacedString = beginString + pReplacement + endString;
			}
		}
		return replacedString;
	}

	/**
	 * To convert carriage return NCR when saving data to database and convert NCR to carriage return when pulling from
	 * db to UI.
	 * 
	 * @param pSourceString
	 * @param pForUI
	 *               If pForUI, then replace NCR with carriage return and Tab mask with tab. Else, replace carriage
	 *               return with NCR and tab with Tab mask.
	 * @return String
	 */

	public static String translateCarriageReturns(String pSourceString, boolean pForUI) {

		String resultStr = pSourceString;

		if (pSourceString != null && !pSourceString.equals("")) {

			// Saving turns every "\n" into two char 29 characters and every "\t" into one char 28;
			// reading reverses this. Since these characters are not regex metacharacters,
			// replaceAll matches them literally. "\r" is never touched. Any pair of char 29
			// already present in the text also becomes "\n" when read back.
			String maskCarriageReturn = String.valueOf((char) 29) + String.valueOf((char) 29);// NCR
			String maskTab = String.valueOf((char) 28);
			String carriageReturn = "\n";
			String tab = "\t";
			String crSearch, crReplace, tabSearch, tabReplace;
			if (pForUI) {
				crSearch = maskCarriageReturn;
				crReplace = carriageReturn;
				tabSearch = maskTab;
				tabReplace = tab;
			} else {
				crSearch = carriageReturn;
				crReplace = maskCarriageReturn;
				tabSearch = tab;
				tabReplace = maskTab;
			}
			resultStr = resultStr.replaceAll(crSearch, crReplace);
			resultStr = resultStr.replaceAll(tabSearch, tabReplace);

		} else {
			return pSourceString;
		}

		return resultStr;
	}

	/**
	 * Parse the String to String array.
	 * 
	 * @param pSource
	 * @param pDelimiter
	 * @return string[]
	 */
	public static String[] parseToArray(String pSource, String pDelimiter) {
		String[] strArr = null;
		if (pSource != null && pDelimiter != null) {
			// Unlike stringToArray, the delimiter is always treated as a regular expression. So
			// "a.b" split on "." yields an empty array, because every piece is empty and split
			// drops trailing empty strings.
			strArr = pSource.split(pDelimiter);
		}
		return strArr;
	}
}
