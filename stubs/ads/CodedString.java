// Stand-in for a string value with a type tag.
package ads;

public class CodedString {
    public final String value;
    public final int tag;

    public CodedString(String value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
