// Stand-in for ExoPlayer's SectionPayloadReader.
package ads;

public interface SectionConsumer {
    void init(TimestampConverter converter, StreamOutput output, com.google.android.gms.internal.ads.TrackIds trackIds);

    void consume(ByteParser buffer);
}
