/*
 * Static string, array and number helpers shared by the app's screens. isNull, isNotNull and nvl
 * decide what counts as a missing string, and most other helpers build on them. The
 * getUnicodeNumber overloads move each ASCII digit up by 1584. convertUnicodeNumberToNumber undoes
 * the reference form of that shift. Other helpers pad, join, escape, copy Vectors into arrays,
 * call a method by reflection and pick random numbers in a range.
 */
package me.melvira.birthday;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

public class Utility
{
	
    /**
     * Returns true for null, for the text "null" in any case, and for any empty string, because
     * charAt(0) throws on length zero and the catch sets true. A blank string such as " " counts
     * as present.
     */
    public static boolean isNull(String msg) {
        boolean retVal = false;
        if (msg == null || msg == "" || msg.equalsIgnoreCase("null")) {
            retVal = true;
        } else { 
			try{
				msg.charAt(0);
			} catch (Exception ex) {
							retVal = true;
			}
		}
        return retVal;
    }
    
    /**
     * Gives the opposite result of isNull for every input, using the same tests.
     */
    public static boolean isNotNull(String msg){
                boolean retVal = false;
        if (msg == null || msg == "" || msg.equalsIgnoreCase("null")) {
            retVal = false;
        } else { 
			try{
				msg.charAt(0);
							retVal = true;
			} catch (Exception ex) {
			}
		}
        return retVal;
    }
    
        /**
         * Falls back to rhs whenever isNull would treat lhs as missing, so "NULL" and "" both
         * yield rhs.
         */
        public static String nvl(String lhs, String rhs) {
        return (!isNull(lhs)) ? lhs : rhs;
    }
        
   /**
    * Prepends ch until the text reaches length characters. Example: number 7, length 3, ch "0"
    * gives "7", then "07", then "007". A length of 0 or less, or a null ch, returns the plain
    * number. A multi-character ch can overshoot the length: 7 with "ab" and length 3 gives "ab7".
    */
   public static String lPad(int number, int length, String ch) {
        String retVal = "";
        try {
            if (ch != null && length != 0) {
                retVal = "" + number;
                while (retVal.length() <= (length - 1)) {
                    retVal = ch + retVal;
                }
            } else {
                retVal = number + "";
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            retVal = null;
        }
        return retVal;
    }

    /**
     * Pads the same way as the int form. A null number with a non-null ch and nonzero length
     * throws inside the loop, prints the trace and returns null. With a null ch or zero length,
     * number is returned unchanged, null included.
     */
    public static String lPad(String number, int length, String ch) {
        String retVal = "";
        if (ch != null && length != 0) {
            retVal = number;
            try {
                while (retVal.length() <= (length - 1)) {
                    retVal = ch + retVal;
                }
            } catch (Exception exc) {
                exc.printStackTrace();
                retVal = null;
            }
        } else {
            retVal = number;
        }
        return retVal;
    }
    
        /**
         * A null array gives an empty list rather than null.
         */
        public static ArrayList toArrayList(Object[] aryObj) {
        ArrayList list = new ArrayList();
        if (aryObj != null) {
            for (int i = 0; i < aryObj.length; i++) {
                list.add(aryObj[i]);
            }
        }
        return list;
    }
    
        public static String getUnicodeNumber(int soal)
    {
    	return Utility.getUnicodeNumber("" + soal, true);
    }
    
    public static String getUnicodeNumber(String txt) {
        return Utility.getUnicodeNumber(txt, true);
    }
    
    
    /**
     * Unlike the boolean form, adds no ";" after each code. The prefix falls back to "&#" when it
     * is null, empty or "null". Example: "12" with a null prefix gives "&#1633&#1634".
     */
    public static String getUnicodeNumber(String txt, String _prefix) {
        String retVal = txt;
        if (isNull(txt)) {
            retVal = "";
        } else {
            String ch, prefix = nvl(_prefix, "&#");
            StringBuffer retValSB = new StringBuffer("");
            for (int x = 0; x < txt.length(); x++) {
                if (txt.charAt(x) >= 48 && txt.charAt(x) <= 57) {
                    ch = prefix + (int) (txt.charAt(x) + 1584);
                    retValSB.append(ch);
                } else {
                    retValSB.append(txt.charAt(x));
                }
            }
            retVal = retValSB.toString();
        }
        return retVal;
    }
    
        /**
         * Uses the same digit shift. With fordraw each digit becomes a full reference such as
         * "&#1637;", otherwise the shifted character itself. convertUnicodeNumberToNumber turns
         * the reference form back into digits.
         */
        public static String getUnicodeNumber(String txt, boolean fordraw) {
        String retVal = txt;
        if (isNull(txt)) {
            retVal = "";
        } else {
            String ch;

            StringBuffer retValSB = new StringBuffer("");
            for (int x = 0; x < txt.length(); x++) {
                if (txt.charAt(x) >= 48 && txt.charAt(x) <= 57) {
                    if (fordraw) {
                        ch = "&#" + (int) (txt.charAt(x) + 1584) + ";";
                    } else {
                        // Example: '5' is 53, and 53 + 1584 gives the char 1637.
                        ch = "" + (char) (txt.charAt(x) + 1584);
                    }
                    retValSB.append(ch);
                } else {
                    retValSB.append(txt.charAt(x));
                }
            }
            retVal = retValSB.toString();
        }
        return retVal;
    }
        
             /**
              * Matches on the element's text against the decimal form of lookfor, so "07" does not
              * match 7. The first match wins, and -1 means none or an empty array.
              */
             public static int getIndexInArray(String[] sary, int lookfor) {
        int retVal = -1;
        if(sary!=null && sary.length>0){
            for (int i = 0; i < sary.length; i++) {
                if (sary[i].equals(lookfor+"")) {
                    retVal = i;
                    break;
                }
            }
        }
        return retVal;
    }
    
        /**
         * Parses every element it visits. Both "7" and "7.0" match 7.0, and a non-numeric element
         * before the match throws NumberFormatException.
         */
        public static int getIndexInArray(String[] sary, double lookfor) {
        int retVal = -1;
        if(sary!=null && sary.length>0){
            for (int i = 0; i < sary.length; i++) {
                if(Double.parseDouble(sary[i])==lookfor)
                {
                    retVal=i;
                    break;
                }
            }
        }
        return retVal;
    }
    
       /**
        * Keeps only the first copy of each value, and quotes each one when db is true. Example:
        * {"a","b","a"} with "," and db true gives "('a','b')". A null or empty array gives ""
        * without parentheses.
        */
       public static String implode(String[] ary, String delim, boolean db) {
        String out = "";
        HashMap temp = new HashMap();
        if(ary!=null && ary.length>0){
        for (int i = 0; i < ary.length; i++) {
            if (temp.get(ary[i]) == null) {
                if (i != 0) {
                    out += delim;
                }
                out += ((db) ? "'" : "") + ary[i] + ((db) ? "'" : "");
                temp.put(ary[i], ary[i]);
            }
        }
        out = "(" + out + ")";
        }
        return out;
    }
    
    /**
     * Keeps duplicates and adds no parentheses or quotes. {"a","b"} with "," gives "a,b".
     */
    public static String implode(String[] ary, String delim) {
        String out = "";
        if(ary!=null && ary.length>0){
            for (int i = 0; i < ary.length; i++) {
                if (i != 0) {
                    out += delim;
                }
                out += ary[i];
            }
        }
        return out;
    }

    
        public static String ifNotNull(String test, String ifnull, String ifnotnull) {
        return (!isNull(test)) ? ifnotnull : ifnull;
    }

        
        /**
         * Builds a new buffer each time. A null test, or one whose text isNull treats as missing,
         * picks ifnull.
         */
        public static StringBuffer ifNotNull(StringBuffer test, String ifnull, String ifnotnull) {
        return (test != null&&!isNull(test.toString())) ?  new StringBuffer(ifnotnull) :  new StringBuffer(ifnull);
    }
        
    public static String convertDigitToWord(int num) {
        String retVal = num + "";
        return retVal;
    }
    
            /**
             * Each element is parsed from its toString form, so Integer or String elements both
             * work. Text that does not parse throws NumberFormatException.
             */
            public static double[] getDoubleArray(Vector vec)
    {
        double[] retVal=new double[vec.size()];
        for(int i=0;i<retVal.length;i++)
        {
            retVal[i]=Double.parseDouble(vec.elementAt(i).toString());
        }
        return retVal;
    }
    
        /**
         * Each element must be a Date or null, otherwise the cast throws ClassCastException.
         * getStringArray has the same rule for String.
         */
        public static Date[] getDateArray(Vector vec)
    {
        Date[] retVal=new Date[vec.size()];
        for(int i=0;i<retVal.length;i++)
        {
            retVal[i]=(Date)vec.elementAt(i);
        }
        return retVal;
    }
    
        public static String[] getStringArray(Vector vec)
    {
        String[] retVal=new String[vec.size()];
        for(int i=0;i<retVal.length;i++)
        {
            retVal[i]=(String)vec.elementAt(i);
        }
        return retVal;
    }
    
        public static String escapeString(String ctext)
    {
        // "&" is replaced first so the ampersands inside the later entities are not escaped again.
        // Single quotes are left as they are.
        return ctext.replaceAll("&", "&amp;" ).replaceAll("\"", "&quot;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
    }
    
        /**
         * Parameter types come from each argument's runtime class, so getMethod only finds a
         * public method declared with exactly those classes. A method taking int is not found for
         * an Integer argument. Every exception, including one thrown by the invoked method, ends
         * the call with no result.
         */
        public static void callMethod(Object o, String methodName, Object[] prm) {
        try {
            Class[] arg = new Class[prm.length];
            for (int i = 0; i < prm.length; i++) {
                arg[i] = prm[i].getClass();
            }
            Method myMethod = o.getClass().getMethod(methodName, arg);
            myMethod.invoke(o, prm);
        } catch (Exception err) {
        }
    }

        /**
         * Turns only the ";"-terminated references made by getUnicodeNumber(txt, true) back into
         * digits. The prefix form without ";" is left as it is.
         */
        public static String convertUnicodeNumberToNumber(String txt) {
        return txt.replaceAll("&#1632;", "0").replaceAll("&#1633;", "1").replaceAll("&#1634;", "2").replaceAll("&#1635;", "3").replaceAll("&#1636;", "4").replaceAll("&#1637;", "5").replaceAll("&#1638;", "6").replaceAll("&#1639;", "7").replaceAll("&#1640;", "8").replaceAll("&#1641;", "9");

    }
        
        /**
         * Needs at least one character; "" throws StringIndexOutOfBoundsException.
         */
        public static String initCap(String word)
    {
       return word.substring(0, 1).toUpperCase() +word.substring(1);
    }
    
        public static String initLow(String word)
    {
       return word.substring(0, 1).toLowerCase() +word.substring(1);
    }

        /**
         * Each char above 255 becomes pref plus its hex code, left-padded to four digits. Example:
         * char 1637 is hex "665" and gives "%u0665". Lower chars are copied as they are.
         */
        public static String getXMLUnicodeString(String str, String pref)
    {
       String retVal = "";
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) > 255) {
                String ch = Integer.toHexString(str.charAt(i));
                for (int j = 0; j < 4 - ch.length(); j++) {
                    ch = "0" + ch;
                }
                ch = pref + ch;
                retVal += ch;

            } else {
                retVal += str.charAt(i);
            }
        }
        return retVal;
    }
    
    public static String getXMLUnicodeString(String str)
    {
        return Utility.getXMLUnicodeString(str, "%u");
    }
    
        /**
         * Both bounds are inclusive. Example: min 1, max 6 gives a range of 6 and a fraction from
         * 0 to 5, so the result is 1 to 6.
         */
        public static int mtRand(int min, int max, Random r) {
        if (min > max) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        //get the range, casting to long to avoid overflow problems
        long range = (long) max - (long) min + 1;
        // compute a fraction of the range, 0 <= frac < range
        long fraction = (long) (range * r.nextDouble());
        int randomNumber = (int) (fraction + min);
        return randomNumber;
    }
}
