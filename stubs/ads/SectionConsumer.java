// Stand-in for ExoPlayer's SectionPayloadReader.
package ads;

public interface SectionConsumer {
    void init(TimestampConverter converter, StreamOutput output, track.TrackIds trackIds);

    void consume(ByteParser buffer);
}
