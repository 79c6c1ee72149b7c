/*
 * Prints a constant zero, the current time in milliseconds read from either Date or
 * System.currentTimeMillis, and a three-way comparison of clock readings that prints a decoded
 * message.
 */
package timing;

import app.constants.StringDecoder;

import java.util.Date;

public class TimeLogger {

    public static void printZero() {
        System.out.println(0);
    }

    public static void printCurrentTime() {
        Date now = new Date();
        System.out.println(now.getTime());
    }

    public static void printCurrentMillis() {
        long millis = System.currentTimeMillis();
        System.out.println("" + millis);
    }

    public void printTimeMethod() {
        Date date = new Date();
        System.out.println(date.getTime());
    }

    /**
     * The second and third tests each take a fresh reading, so the equality test compares t
     * against a reading made after the less-than test has failed.
     */
    public void compareClockReadings() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == t) {
            System.out.println(StringDecoder.decode("",""));
        } else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

    /**
     * Same output as printTimeMethod.
     */
    public void printCurrentTimeAlt() {
        Date date = new Date();
        System.out.println(date.getTime());
    }
}
