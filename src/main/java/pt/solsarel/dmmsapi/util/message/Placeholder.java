/*
 * Replaces every "%key%" in a string with the value's toString() text.
 */
package pt.solsarel.dmmsapi.util.message;

public record Placeholder(String key, Object value) {

    public String apply(String string) {
        return string.replace("%" + key + "%", value.toString());
    }
}
