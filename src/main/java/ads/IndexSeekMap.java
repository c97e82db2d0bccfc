/*
 * Maps seek times to byte positions for a stream that is always reported seekable. getSeekPoints
 * converts the time through indexSource and interpolates a position with SeekMath, using 0 as the
 * start and dataEnd, durationUs, bitrate and frameSize. Both points of the returned pair are the
 * same target, so a seek lands on one exact point.
 */
package ads;

public final class IndexSeekMap implements SeekPointSource {
   public final TimeToPositionIndex indexSource;
   public final long dataStart;
   public final long dataEnd;
   public final long durationUs;
   public final long bitrate;
   public final long frameSize;

   public IndexSeekMap(TimeToPositionIndex indexSource, long dataStart, long dataEnd, long durationUs, long bitrate, long frameSize) {
      this.indexSource = indexSource;
      this.dataStart = dataStart;
      this.dataEnd = dataEnd;
      this.durationUs = durationUs;
      this.bitrate = bitrate;
      this.frameSize = frameSize;
   }

   @Override
   public final long getDataStart() {
      return this.dataStart;
   }

   @Override
   public final SeekPointPair getSeekPoints(long timeUs) {
      // The interpolation passes 0L as its start rather than dataStart, which is only exposed
      // through getDataStart.
      long position = SeekMath.interpolate(this.indexSource.convert(timeUs), 0L, this.dataEnd, this.durationUs, this.bitrate, this.frameSize);
      SeekTarget target = new SeekTarget(timeUs, position);
      return new SeekPointPair(target, target);
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }
}
