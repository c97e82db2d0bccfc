/*
 * Maps a String to a CodedString tagged with 6 through one shared INSTANCE, and passes null
 * through as null.
 */
package ads;

public final class StringMapper implements Mapper {
   public static final StringMapper INSTANCE = new StringMapper();

   @Override
   public final Object transform(Object value) {
      String text = (String)value;
      if (text == null) {
         value = null;
      } else {
         value = new CodedString(text, 6);
      }

      return value;
   }
}
