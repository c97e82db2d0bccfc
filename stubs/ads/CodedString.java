// Stand-in for a string value with a type tag.
package ads;

public class CodedString {
    public CodedString(String value, int tag) {}
}
