/*
 * Packs several unrelated roles into one class, and the kind field set by each constructor says
 * which role an instance has. first, second and code are reread per kind: a packet timestamp
 * searcher (0), a locked queue of at most 10 QueuedContent entries (1), a typed flag lookup (2),
 * ClientInfo data (3), callback arguments (4), a sync-code frame searcher (5), a stack trace
 * trimmer (6) and parsed HTTP or ICY status lines (7 and 8). Only onSeekFinished,
 * searchForTimestamp and toString check kind. Every other method assumes the caller built the
 * matching kind.
 */
package ads;

import com.google.android.gms.ads.internal.util.AdLog;
import com.google.android.gms.ads.internal.util.AdSettings;
import com.google.android.gms.ads.internal.util.ServiceRegistry;
import com.google.android.gms.internal.ads.ClientInfo;
import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import java.net.ProtocolException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import http.HttpVersion;

import text.Strings;

import web.ProtocolVersion;

public class ResultHolder implements TimestampSearcher, CallbackAction, StackTraceTrimmingStrategy {
   /**
    * Fixed at construction, from 0 to 8, and used by the switch statements to pick behaviour.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   /**
    * Not final because enqueue uses it as a running sequence counter. In other kinds it holds a
    * status code, a sync code, a flag type, a stack length limit or a callback code.
    */
   public int code;

   public ResultHolder(int code, RemoteObject first, RemoteObject second) {
      this.kind = 4;
      this.code = code;
      this.first = first;
      this.second = second;
   }

   /**
    * Accepts "HTTP/1.0", "HTTP/1.1" or "ICY " prefixes followed by a three-digit code and an
    * optional space and message. For "HTTP/1.1 200 OK", the code is read from 9 to 12 and the
    * message is "OK". For "ICY 404", the code is read from 4 to 7 and the message is empty. Any
    * other shape throws ProtocolException.
    */
   public static ResultHolder parseStatusLine(String line) throws ProtocolException {
      HttpVersion version = HttpVersion.HTTP_1_0;
      int codeStart = 9;
      if (line.startsWith("HTTP/1.")) {
         // The version must be exactly "HTTP/1.x" followed by a space, so a line shorter than 9
         // characters is rejected before charAt(8) could fail.
         if (line.length() < 9 || line.charAt(8) != ' ') {
            throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
         }

         // Only minor versions 0 and 1 are accepted.
         int minor = line.charAt(7) - '0';
         if (minor != 0) {
            if (minor != 1) {
               throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
            }

            version = HttpVersion.HTTP_1_1;
         }
      } else {
         if (!line.startsWith("ICY ")) {
            throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
         }

         codeStart = 4;
      }

      int codeEnd = codeStart + 3;
      if (line.length() < codeEnd) {
         throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
      }

      int statusCode;
      try {
         statusCode = Integer.parseInt(line.substring(codeStart, codeEnd));
      } catch (NumberFormatException e) {
         throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
      }

      String message;
      if (line.length() > codeEnd) {
         if (line.charAt(codeEnd) != ' ') {
            throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
         }

         // codeStart + 4 skips the three code digits and the separating space checked just above.
         message = line.substring(codeStart + 4);
      } else {
         message = "";
      }

      return new ResultHolder(version, statusCode, message);
   }

   /**
    * Parses the same grammar as parseStatusLine but produces a kind 8 holder with ProtocolVersion.
    * It declares no checked exception, and the catch rethrows the ProtocolException unchanged
    * through rethrow.
    */
   public static ResultHolder parseStatusLineSafely(String line) {
      try {
         ProtocolVersion version = ProtocolVersion.HTTP_1_0;
         int codeStart = 9;
         if (line.startsWith("HTTP/1.")) {
            if (line.length() < 9 || line.charAt(8) != ' ') {
               throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
            }

            int minor = line.charAt(7) - '0';
            if (minor != 0) {
               if (minor != 1) {
                  throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
               }

               version = ProtocolVersion.HTTP_1_1;
            }
         } else {
            if (!line.startsWith("ICY ")) {
               throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
            }

            codeStart = 4;
         }

         int codeEnd = codeStart + 3;
         if (line.length() < codeEnd) {
            throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
         }

         int statusCode;
         try {
            statusCode = Integer.parseInt(line.substring(codeStart, codeEnd));
         } catch (NumberFormatException e) {
            throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
         }

         String message;
         if (line.length() > codeEnd) {
            if (line.charAt(codeEnd) != ' ') {
               throw new ProtocolException(Strings.concat("Unexpected status line: ", line));
            }

            message = line.substring(codeStart + 4);
         } else {
            message = "";
         }

         return new ResultHolder(version, statusCode, message);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
      // RuntimeException return type only lets callers write "throw rethrow(...)" so the compiler
      // sees the branch end.
      throw (T) thrown;
   }

   /**
    * The type codes passed by these factories (1 boolean, 2 long, 3 double, 4 string) are the ones
    * getValue subtracts 1 from to pick the typed lookup.
    */
   public static ResultHolder ofDouble(String name, double value) {
      return new ResultHolder(name, Double.valueOf(value), 3);
   }

   public static ResultHolder ofStrings(String name, String value) {
      return new ResultHolder(name, value, 4);
   }

   public static ResultHolder ofLong(String name, long value) {
      return new ResultHolder(name, Long.valueOf(value), 2);
   }

   public static ResultHolder ofBoolean(String name, boolean value) {
      return new ResultHolder(name, Boolean.valueOf(value), 1);
   }

   @Override
   public void onSeekFinished() {
      switch (this.kind) {
         case 0: {
            ByteParser buffer = (ByteParser)this.second;
            byte[] empty = ArrayConstants.EMPTY_BYTES;
            buffer.data = empty;
            buffer.position = 0;
            buffer.limit = 0;
            return;
         }
         default:
            return;
      }
   }

   @Override
   public StackTraceElement[] filterStackTrace(StackTraceElement[] elements) {
      // code is the maximum number of frames. Traces already that short come back unchanged, the
      // filters run in order while the result is still longer, and a still-long result is cut by
      // the MiddleOutStrategy built with code and 13.
      if (elements.length <= this.code) {
         return elements;
      }

      StackTraceTrimmingStrategy[] filters = (StackTraceTrimmingStrategy[])this.first;
      int length = filters.length;
      StackTraceElement[] result = elements;

      for(int index = 0; index < length; ++index) {
         StackTraceTrimmingStrategy filter = filters[index];
         if (result.length <= this.code) {
            break;
         }

         result = filter.filterStackTrace(elements);
      }

      return result.length > this.code ? ((MiddleOutStrategy)this.second).trim(result) : result;
   }

   @Override
   public SearchResult searchForTimestamp(InputSource input, long targetTimestamp) {
      switch (this.kind) {
         case 0: {
            long position = input.getPosition();
            // With 50000 bytes left in the input, bytesToSearch is 50000. With more than 112800
            // left, it is capped at 112800.
            int bytesToSearch = (int)Math.min(112800L, input.getLength() - position);
            ((ByteParser)this.second).reset(bytesToSearch);
            byte[] data = ((ByteParser)this.second).data;
            ((PeekableInput)input).peekFully(data, 0, bytesToSearch, false);
            ByteParser buffer = (ByteParser)this.second;
            int limit = buffer.getLimit();
            long lastPacketEnd = -1L;
            long lastTimestampOffset = -1L;
            long lastTimestamp = -9223372036854775807L;
            while (buffer.bytesLeft() >= 188) {
               byte[] bytes = buffer.data;
               int packetStart;
               // Skip ahead to the next sync byte
               for (packetStart = buffer.getPosition(); packetStart < limit && bytes[packetStart] != 71; packetStart++) {
               }

               int packetEnd = packetStart + 188;
               // A packet that would run past the peeked data ends the scan, so only whole packets
               // are read.
               if (packetEnd > limit) {
                  break;
               }

               long timestamp = TimestampReader.readTimestamp(buffer, packetStart, this.code);
               if (timestamp != -9223372036854775807L) {
                  long adjusted = ((TimestampConverter)this.first).adjust(timestamp);
                  if (adjusted > targetTimestamp) {
                     if (lastTimestamp == -9223372036854775807L) {
                        return SearchResult.before(adjusted, position);
                     }

                     return SearchResult.at(position + lastTimestampOffset);
                  }

                  // With a target of 1000000 and a packet at 950000, 950000 + 100000 exceeds the
                  // target, so this packet is close enough to return directly.
                  if (100000L + adjusted > targetTimestamp) {
                     return SearchResult.at(position + packetStart);
                  }

                  lastTimestamp = adjusted;
                  lastTimestampOffset = packetStart;
               }

               buffer.setPosition(packetEnd);
               lastPacketEnd = packetEnd;
            }

            return lastTimestamp != -9223372036854775807L ? SearchResult.after(lastTimestamp, position + lastPacketEnd) : SearchResult.NONE;
         }
         // Kind 5 finds a sync position at the current peek point and another one further on, then
         // compares their sample numbers with the target. If the target lies between them, it
         // returns the first frame's peek position. Otherwise it returns after or before so the
         // caller can narrow the search.
         default: {
            long position = input.getPosition();
            long firstSample = this.findSyncPosition(input);
            long peekPosition = input.getPeekPosition();
            // The peek point moves at least 6 bytes, or the stream's minimum frame size if larger,
            // before the second search.
            int minFrameSize = Math.max(6, ((StreamInfo)this.first).minFrameSize);
            ((PeekableInput)input).advancePeekPosition(minFrameSize, false);
            long nextSample = this.findSyncPosition(input);
            long nextPeekPosition = input.getPeekPosition();
            return firstSample <= targetTimestamp && nextSample > targetTimestamp ? SearchResult.at(peekPosition) : nextSample <= targetTimestamp ? SearchResult.after(nextSample, nextPeekPosition) : SearchResult.before(firstSample, position);
         }
      }
   }

   @Override
   public void applyTo(Object target) {
      ((RemoteCallback)target).deliver((RemoteObject)this.first, (RemoteObject)this.second, this.code);
   }

   /**
    * Kind 1 runs under the lock object held in first. When 10 entries are queued, the oldest at
    * index 0 is dropped. The entry gets the next sequence number from code, and its maxScore only
    * ever rises. With count 3, countWeight 2, sequence 5 and sequenceWeight 1, the score is 11,
    * unless useFixedScore makes it sequenceWeight alone.
    */
   public void enqueue(QueuedContent content) {
      synchronized (this.first) {
         if (((List)this.second).size() >= 10) {
            int size = ((List)this.second).size();
            AdLog.log(new StringBuilder(41).append("Queue is full, current size = ").append(size).toString());
            ((List)this.second).remove(0);
         }

         content.sequence = this.code++;
         synchronized (content.lock) {
            int count = content.count;
            int sequence = content.sequence;
            int score;
            if (content.useFixedScore) {
               score = content.sequenceWeight;
            } else {
               score = count * content.countWeight + sequence * content.sequenceWeight;
            }

            if (score > content.maxScore) {
               content.maxScore = score;
            }
         }

         ((List)this.second).add(content);
      }
   }

   /**
    * Scans forward one byte at a time until 6 bytes before the end. At each offset it peeks two
    * bytes, and when they equal code it peeks up to 14 more into a 16-byte frame and asks
    * FrameHeaderParser to validate it. Before the check, the peek position is restored to the
    * candidate offset, so a success leaves it at the frame start. Reaching the end moves the peek
    * position to the input's end and returns the stream's total sample count.
    */
   public long findSyncPosition(InputSource input) {
      while (input.getPeekPosition() < input.getLength() - 6L) {
         StreamInfo streamInfo = (StreamInfo)this.first;
         int syncCode = this.code;
         SampleHolder holder = (SampleHolder)this.second;
         long peekPosition = input.getPeekPosition();
         byte[] header = new byte[2];
         PeekableInput peekable = (PeekableInput)input;
         peekable.peekFully(header, 0, 2, false);
         // The two bytes form a big-endian 16-bit value. Bytes 0xFF and 0xF8 give 0xFFF8, which
         // must equal code.
         if (((header[0] & 0xff) << 8 | header[1] & 0xff) != syncCode) {
            input.resetPeekPosition();
            peekable.advancePeekPosition((int)(peekPosition - input.getPosition()), false);
         } else {
            ByteParser frame = new ByteParser(16, 1);
            System.arraycopy(header, 0, frame.data, 0, 2);
            // peekToLength reports how many bytes were actually peeked, so the frame's limit stops
            // the check from reading bytes that were never filled near the end of input.
            frame.setLimit(com.google.android.gms.internal.ads.ExtractorUtil.peekToLength(input, frame.data, 2, 14));
            input.resetPeekPosition();
            peekable.advancePeekPosition((int)(peekPosition - input.getPosition()), false);
            if (FrameHeaderParser.checkFrame(frame, streamInfo, syncCode, holder)) {
               break;
            }
         }

         peekable.advancePeekPosition(1, false);
      }

      if (input.getPeekPosition() >= input.getLength() - 6L) {
         long length = input.getLength();
         long peekPosition = input.getPeekPosition();
         ((PeekableInput)input).advancePeekPosition((int)(length - peekPosition), false);
         return ((StreamInfo)this.first).sampleCount;
      }

      return ((SampleHolder)this.second).sampleNumber;
   }

   /**
    * Kind 1 removes, under the queue lock, the first other entry that shares a key with content,
    * and reports whether one was removed. The key is primaryKey when settings do not use the
    * secondary key, and secondaryKey otherwise. When skipsDuplicateCheck is set, nothing is
    * removed in secondary-key mode. The same object is never treated as its own duplicate.
    */
   public boolean removeDuplicate(QueuedContent content) {
      synchronized (this.first) {
         Iterator iterator = ((List)this.second).iterator();
         while (iterator.hasNext()) {
            QueuedContent other = (QueuedContent)iterator.next();
            ServiceRegistry registry = ServiceRegistry.INSTANCE;
            if (!((AdSettings)registry.settingsProvider.get()).usesSecondaryKey()) {
               if (content != other && other.primaryKey.equals(content.primaryKey)) {
                  iterator.remove();
                  return true;
               }

               continue;
            }

            if (!((AdSettings)registry.settingsProvider.get()).skipsDuplicateCheck() && content != other && other.secondaryKey.equals(content.secondaryKey)) {
               iterator.remove();
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Kind 2 returns the stored default (second) when no FlagSource is registered, after notifying
    * any listener. Otherwise code selects the typed getter: 1 boolean, 2 long, 3 double, anything
    * else string, each keyed by the name in first.
    */
   public Object getValue() {
      FlagSource source = FlagRegistry.SOURCE.get();
      if (source == null) {
         AtomicReference<FlagListener> listener = FlagRegistry.LISTENER;
         if (listener.get() != null) {
            listener.get().onSourceMissing();
         }

         return this.second;
      }

      int type = this.code - 1;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               return source.getString((String)this.first, (String)this.second);
            }

            return source.getDouble((String)this.first, (Double)this.second);
         }

         return source.getLong((String)this.first, (Long)this.second);
      }

      return source.getBoolean((String)this.first, (Boolean)this.second);
   }

   @Override
   public String toString() {
      StringBuilder builder;
      switch (this.kind) {
         case 7:
            builder = new StringBuilder();
            String version;
            if (this.first == HttpVersion.HTTP_1_0) {
               version = "HTTP/1.0";
            } else {
               version = "HTTP/1.1";
            }

            builder.append(version);
            builder.append(' ');
            builder.append(this.code);
            if (this.second != null) {
               builder.append(' ');
               builder.append((String)this.second);
            }

            return builder.toString();
         case 8:
            builder = new StringBuilder();
            String protocol;
            if (this.first == ProtocolVersion.HTTP_1_0) {
               protocol = "HTTP/1.0";
            } else {
               protocol = "HTTP/1.1";
            }

            builder.append(protocol);
            builder.append(' ');
            builder.append(this.code);
            if (this.second != null) {
               builder.append(' ');
               builder.append((String)this.second);
            }

            return builder.toString();
         default:
            return super.toString();
      }
   }

   /**
    * The queue role: first is a private lock object and second is the list that enqueue and
    * removeDuplicate guard with it.
    */
   public ResultHolder() {
      this.kind = 1;
      this.first = new Object();
      this.second = new LinkedList<>();
   }

   public ResultHolder(int code, TimestampConverter converter) {
      this.kind = 0;
      this.code = code;
      this.first = converter;
      this.second = new ByteParser(1);
   }

   public ResultHolder(HttpVersion version, int code, String message) {
      this.kind = 7;
      this.first = version;
      this.code = code;
      this.second = message;
   }

   public ResultHolder(ProtocolVersion version, int code, String message) {
      this.kind = 8;
      this.first = version;
      this.code = code;
      this.second = message;
   }

   /**
    * The trimming role keeps the same limit in code and in the MiddleOutStrategy fallback.
    */
   public ResultHolder(int code, StackTraceTrimmingStrategy[] filters) {
      this.kind = 6;
      this.code = code;
      this.first = filters;
      this.second = new MiddleOutStrategy(code, 13);
   }

   public ResultHolder(ClientInfo info, String value, int code) {
      this.kind = 3;
      this.first = info;
      this.second = value;
      this.code = code;
   }

   public ResultHolder(String name, Object value, int code) {
      this.kind = 2;
      this.first = name;
      this.second = value;
      this.code = code;
   }

   public ResultHolder(StreamInfo streamInfo, int code) {
      this.kind = 5;
      this.first = streamInfo;
      this.code = code;
      this.second = new SampleHolder(3);
   }
}
