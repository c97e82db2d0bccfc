/*
 * A single class plays many unrelated callback roles, and an integer tag records which constructor
 * built it. Each constructor sets type and fills payload and secondary with the objects that role
 * needs. The interface methods cast those two slots back to the expected classes. Methods that
 * switch on type share one body among several roles, while the rest assume one specific role and
 * throw ClassCastException on an instance built for another. The roles include a timestamp
 * searcher over peeked bytes, a table consumer that registers readers, mediation load callbacks, a
 * future-chain runner, a task-queue completion hook, an offline ping writer and a base64 string
 * builder.
 */
package ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.AdLog;
import com.google.android.gms.ads.internal.util.OfflineService;
import com.google.android.gms.ads.internal.util.ServiceRegistry;
import com.google.android.gms.ads.mediation.LoadCallback;
import com.google.android.gms.ads.mediation.MediatedAd;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzbvw;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONObject;

@Deprecated
public final class AdDispatcher implements TimestampSearcher, SectionConsumer, EngineListener, LoadCallback, AdComponentFactory, AdModuleFactory, FutureListener, LoadListener, Transform, ItemConsumer, Invokable {

    /**
     * Role tag fixed at construction. Type 27 is set by two constructors that put their argument
     * in different slots, so code reading a type-27 instance must know which constructor made it.
     */
    public final int type;
    /**
     * First slot, whose class depends on type: for example a Handler for 5 and 6, a PingStore for
     * 20, or the QueuedTask for 24.
     */
    public Object payload;
    /**
     * Second slot, holding the role's companion object, such as the TaskQueue for 24, the
     * ByteParser scratch buffer for 1, or the base64 encoder for 7.
     */
    public Object secondary;

    /**
     * Type 9: invoke updates the manager's state under its lock and releases the handle.
     */
    public AdDispatcher(EngineManager manager, EngineHandle handle) {
        this.type = 9;
        this.payload = handle;
        this.secondary = manager;
    }

    /**
     * Type 10: invoke fails the outcome and then cancels the loader.
     */
    public AdDispatcher(SettableOutcome outcome, EngineLoader loader) {
        this.type = 10;
        this.payload = outcome;
        this.secondary = loader;
    }

    public AdDispatcher(Clock timeSource, TimedRecord record) {
        this.type = 12;
        this.payload = timeSource;
        this.secondary = record;
    }

    /**
     * Type 26 stores the application context taken from the given context and builds an
     * AudioEventDispatcher that receives this instance.
     */
    public AdDispatcher(Context context, Handler handler, AudioEventListener listener) {
        this.type = 26;
        this.payload = context.getApplicationContext();
        this.secondary = new AudioEventDispatcher(this, handler, listener);
    }

    /**
     * Types 5 and 6 reject a null handler here because postFormat and postSizeChange post to it
     * without checking.
     */
    public AdDispatcher(final Handler handler, final AudioListener audioListener){
        this.type = 5;
        this.payload = Objects.requireNonNull(handler);
        this.secondary = audioListener;
    }

    public AdDispatcher(final Handler handler, final VideoListener videoListener){
        this.type = 6;
        this.payload = Objects.requireNonNull(handler);
        this.secondary = videoListener;
    }

    /**
     * Type 24: onResult and onError report back to the queue about this task.
     */
    public AdDispatcher(TaskQueue queue, QueuedTask task){
        this.type = 24;
        this.secondary = queue;
        this.payload = task;
    }

    /**
     * Type 25: accept hands this item and throwable to an ErrorReporter supplied later.
     */
    public AdDispatcher(FailedItem item, Throwable throwable) {
        this.type = 25;
        this.payload = item;
        this.secondary = throwable;
    }

    /**
     * Type 28: a zero capacity yields Collections.emptyList(), which rejects add, so addToFirst or
     * addToSecond must only target a list given a nonzero capacity.
     */
    public AdDispatcher(int firstCapacity, int secondCapacity) {
        this.type = 28;
        this.payload = (firstCapacity == 0) ? Collections.emptyList() : new ArrayList<>(firstCapacity);
        this.secondary = (secondCapacity == 0) ? Collections.emptyList() : new ArrayList<>(secondCapacity);
    }

    /**
     * Type 18: onResult registers this handler under the name on the AdWebView it receives, and
     * onError ignores failures.
     */
    public AdDispatcher(String name, MessageHandler handler) {
        this.type = 18;
        payload = name;
        secondary = handler;
    }

    /**
     * Type 19: onResult sends the map to the received AdWebView under the fixed message name held
     * in secondary.
     */
    public AdDispatcher(Map map) {
        this.type = 19;
        this.secondary = "sendMessageToNativeJs";
        payload = map;
    }

    /**
     * Type 8 reads the provider's string once, here, and toString returns that cached value; a
     * RemoteException leaves it null.
     */
    public AdDispatcher(StringProvider provider) {
        this.type = 8;
        this.secondary = provider;
        String value;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            value = provider.getValue();
        } catch (RemoteException e){
            value = null;
        }
        payload = value;
    }

    /**
     * Type 14: createModule wraps the inner factory's module with this host.
     */
    public AdDispatcher(AdModuleHost host, AdModuleFactory factory) {
        this.type = 14;
        this.payload = host;
        this.secondary = factory;
    }

    /**
     * Type 21: onLoadFinished tells the web view and then its view client that loading completed.
     */
    public AdDispatcher(LoadObserver observer, AdWebView webView) {
        this.type = 21;
        this.payload = observer;
        this.secondary = webView;
    }

    /**
     * Type 13: createComponent wraps the inner factory's component with this host.
     */
    public AdDispatcher(AdComponentHost host, AdComponentFactory factory) {
        this.type = 13;
        this.payload = host;
        this.secondary = factory;
    }

    public AdDispatcher(String str, zzahb zzahb1){
        this.type = 3;
        this.payload = str;
        this.secondary = zzahb1;
    }

    /**
     * Type 27 with the listener in secondary and payload null; the PlaybackSink constructor also
     * uses 27 but puts its argument in payload.
     */
    public AdDispatcher(PlaybackListener listener){
        this.type = 27;
        this.payload = null;
        this.secondary = listener;
    }

    /**
     * Type 2: consume reads table entries through a 4-byte BitReader and registers readers on the
     * extractor.
     */
    public AdDispatcher(StreamExtractor extractor) {
        type = 2;
        secondary = extractor;
        payload = new BitReader(new byte[4], 4, 2);
    }

    public AdDispatcher (PlaybackSink sink) {
        type = 27;
        payload = sink;
        secondary = null;
    }

    public AdDispatcher(JSONObject json, ResponseParser parser) {
        this.type = 16;
        this.payload = json;
        this.secondary = parser;
    }

    /**
     * Type 1: searchForTimestamp converts raw clock values with the converter and scans bytes
     * through the ByteParser, which it resizes for each search.
     */
    public AdDispatcher(TimestampConverter converter) {
        this.type = 1;
        this.payload = converter;
        this.secondary = new ByteParser(1);
    }

    /**
     * Type 11: onSuccess and onFailure report the mediated load result to the listener.
     */
    public AdDispatcher(AdapterListener listener, MediationTarget target) {
        this.type = 11;
        this.payload = listener;
        this.secondary = target;
    }

    public AdDispatcher(final AdRequestHandler requestHandler, final AdRequestInfo requestInfo) {
        this.type = 23;
        this.secondary = requestHandler;
        this.payload = requestInfo;
    }

    /**
     * Type 29 leaves both slots null. Type 7 builds a URL-safe, unwrapped base64 encoder writing
     * into a buffer with 4096 bytes of initial capacity, finished by toString. Any other value
     * gets the empty map and set constants.
     */
    public AdDispatcher(final int type){
        this.type = type;
        switch(type){
            case 29:{break;}
            case 7:{
                payload = new ByteArrayOutputStream(4096);
                secondary = new Base64OutputStream((ByteArrayOutputStream) payload,Base64.URL_SAFE | Base64.NO_WRAP);
                break;
            }
            default:{
                payload = DefaultMaps.EMPTY;
                secondary = DefaultSets.EMPTY;
                break;
            }
        }
    }

    /**
     * Type 20: apply writes this buffered ping into a database it is given.
     */
    public AdDispatcher(PingStore store, BufferedPing ping){
        this.type = 20;
        this.payload = store;
        this.secondary = ping;
    }

    /**
     * Type 0 starts with an empty HashMap in payload next to the collector.
     */
    public AdDispatcher(final ParamCollector collector) {
        this.type = 0;
        this.secondary = collector;
        payload = new HashMap<>();
    }

    /**
     * Type 17: onLoadFinished posts an htmlLoaded message carrying the map's id through the
     * bridge.
     */
    public AdDispatcher(NativeJsBridge bridge, Map map){
        this.type = 17;
        this.secondary = bridge;
        payload = map;
    }

    /**
     * Type 15: onResult runs the config's steps as a future chain that reports to the listener,
     * and onError forwards to that listener.
     */
    public AdDispatcher(CallbackChain callbackChain, FutureListener listener) {
        this.type = 15;
        this.secondary = callbackChain;
        this.payload = listener;
    }


    /**
     * Appends to the second list of a type-28 instance and returns this, so adds can be chained
     * before build.
     */
    public AdDispatcher addToSecond(final ListEntry entry) {
        ((List<ListEntry>)secondary).add(entry);
        return this;
    }

    /**
     * The inner factory's module is created first. It is then wrapped together with the host's
     * parent, both dependencies, the host itself and a provider bound to the same host.
     */
    @Override
    public AdModule createModule() {
        AdModuleHost host = (AdModuleHost)payload;
        return new AdModuleImpl(host.parent, ((AdModuleFactory)secondary).createModule(), host.firstDependency, host.secondDependency, host, new ModuleHostProvider(host));
    }

    @Override
    public AdComponent createComponent() {
        AdComponentHost host = (AdComponentHost)payload;
        return new AdComponentImpl(host.parent, ((AdComponentFactory)secondary).createComponent(), host.firstDependency, host.secondDependency, host, new com.google.android.gms.internal.ads.ComponentHostProvider(host));
    }

    /**
     * Inserts one row into offline_buffered_pings using the SQLiteDatabase passed in, then
     * notifies the offline service if one exists; it always returns null.
     */
    @Override
    public Object apply(final Object obj) {
        PingStore store = (PingStore) this.payload;
        String url = ((BufferedPing)this.secondary).url;
        int eventState = ((BufferedPing)this.secondary).eventState;
        long timestamp = ((BufferedPing)this.secondary).timestamp;
        String queryId = ((BufferedPing)this.secondary).queryId;
        SQLiteDatabase database = (SQLiteDatabase) obj;
            // Fails before the insert if the store is missing, since its context is needed for the
            // notification afterwards.
            Objects.requireNonNull(store);
            ContentValues contentValues = new ContentValues();
            contentValues.put("timestamp", Long.valueOf(timestamp));
            contentValues.put("gws_query_id", queryId);
            contentValues.put("url", url);
            // The stored event_state is one less than the ping's: an eventState of 2 is written as
            // 1.
            contentValues.put("event_state", Integer.valueOf(eventState - 1));
            database.insert("offline_buffered_pings", null, contentValues);

            OfflineService offlineService = ServiceRegistry.INSTANCE.serviceUtils.getOfflineService(store.context);
            // With no offline service the row simply stays in the table; a RemoteException from
            // the notify call is only logged.
            if (offlineService != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    offlineService.notifyPending(ObjectWrapper.wrap(store.context));
                } catch (RemoteException e) {
                    AdLog.logException();
                }
            }
            return null;
        }

    /**
     * Type 1 needs no setup, so init does nothing.
     */
    @Override
    public void init(TimestampConverter converter, StreamOutput output, com.google.android.gms.internal.ads.TrackIds trackIds){}

    /**
     * Peeks up to 20000 bytes from the current position without consuming them and walks pack
     * headers, comparing each converted clock value with the target.
     */
    @Override
    public SearchResult searchForTimestamp(InputSource input, long targetTimestamp){
        long startPosition = input.getPosition();
        // At position 9990 of a 20000-byte input, only 10010 bytes are searched.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ((ByteParser)secondary).reset(bytesToSearch);
        byte[] bytes = ((ByteParser)secondary).data;
        ((PeekableInput)input).peekFully(bytes,0,bytesToSearch,false);
        ByteParser buffer = (ByteParser)this.secondary;
        int lastPackEnd = -1;
        // -9223372036854775807 means that no timestamp has been seen yet, and it is the value
        // compared against readScr's result.
        long lastTimestamp = -9223372036854775807L;
        int lastTimestampPosition = -1;
        while(buffer.bytesLeft() >= 4){
            // Bytes are skipped one at a time until a 442 word, treated as the start of a pack, is
            // found.
            if (ByteUtil.readInt(buffer.data,buffer.getPosition()) != 442){
                buffer.skipBytes(1);
            }else{
                buffer.skipBytes(4);
                long scr = PackHeaderReader.readScr(buffer);
                if(scr != -9223372036854775807L){
                    long adjusted = ((TimestampConverter)payload).adjust(scr);
                    // Once past the target, it returns the previous pack's position if there was
                    // one, otherwise an overestimate anchored at the search start.
                    if(adjusted > targetTimestamp){
                        return lastTimestamp == -9223372036854775807L ? SearchResult.overestimated(adjusted,startPosition) : SearchResult.targetFound(startPosition + lastTimestampPosition);
                    }
                    // A value within 100000 units counts as a hit: a target of 500000 and an
                    // adjusted value of 450000 give 550000 > 500000, so the current position is
                    // returned.
                    if(100000 + adjusted > targetTimestamp){
                        return SearchResult.targetFound(startPosition + buffer.getPosition());
                    }
                    lastTimestamp = adjusted;
                    lastTimestampPosition = buffer.getPosition();
                }
                // Any truncated structure below jumps to the limit, so the outer loop ends instead
                // of reading past the peeked bytes.
                int limit = buffer.getLimit();
                packHeader: {
                    if (buffer.bytesLeft() < 10){
                        buffer.setPosition(limit);
                    }else{
                        buffer.skipBytes(9);
                        // Only the low three bits of this byte count stuffing bytes, so 0 to 7 are
                        // skipped.
                        int stuffingLength = buffer.readUnsignedByte() & 7;
                        if(buffer.bytesLeft() < stuffingLength) {
                            buffer.setPosition(limit);
                        }else{
                            buffer.skipBytes(stuffingLength);
                            if(buffer.bytesLeft() >= 4){
                                // An optional 443 block is skipped whole using its 16-bit length.
                                if(ByteUtil.readInt(buffer.data,buffer.getPosition()) == 443){
                                    buffer.skipBytes(4);
                                    int systemHeaderLength = buffer.readUnsignedShort();
                                    if(buffer.bytesLeft() < systemHeaderLength) {
                                        buffer.setPosition(limit);
                                        break packHeader;
                                    }
                                    buffer.skipBytes(systemHeaderLength);
                                }
                                // Following packets are skipped by their length until a 442 or 441
                                // word, or a word whose top three bytes are not 0x000001; lengths
                                // that run past the limit are clamped.
                                while(buffer.bytesLeft() >= 4){
                                    int startCode = ByteUtil.readInt(buffer.data,buffer.getPosition());
                                    if(startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break;
                                    }
                                    buffer.skipBytes(4);
                                    if(buffer.bytesLeft() < 2) {
                                        buffer.setPosition(limit);
                                        break;
                                    }
                                    int packetLength = buffer.readUnsignedShort();
                                    buffer.setPosition(Math.min(buffer.getLimit(), buffer.getPosition() + packetLength));
                                }
                            }else {
                                buffer.setPosition(limit);
                            }
                        }
                    }
                }
                // Records where this pack ended, so an underestimate points just past the last
                // fully scanned pack.
                lastPackEnd = buffer.getPosition();
            }
        }
        // If no clock value was readable anywhere in the window, NOT_FOUND is returned.
        return lastTimestamp != -9223372036854775807L ? SearchResult.underestimated(lastTimestamp,startPosition + lastPackEnd) : SearchResult.NOT_FOUND;
    }

    /**
     * Drops the scratch array and zeroes position and limit; the next search reallocates it
     * through reset.
     */
    @Override
    public void onSeekFinished(){
        ((ByteParser)this.secondary).position = 0;
        ((ByteParser)this.secondary).limit = 0;
        ((ByteParser)this.secondary).data = ArrayConstants.EMPTY_BYTES;
    }

    /**
     * Returns unless the first byte is 0 and the second has bit 0x80 set, then skips six more
     * bytes and reads the rest as 4-byte entries; 12 bytes left gives 3 entries.
     */
    @Override
    public void consume(ByteParser buffer){
        if(buffer.readUnsignedByte() != 0) {
            return;
        }
        if ((buffer.readUnsignedByte() &0x80) == 0) {
            return;
        }
        buffer.skipBytes(6);
        int entryCount = buffer.bytesLeft() / 4;
        for(int i = 0;i < entryCount;i++) {
            buffer.readInto((BitReader)this.payload,4);
            // Each entry is a 16-bit program number, 3 skipped bits and a 13-bit value, and
            // entries numbered 0 are skipped entirely.
            int programNumber = ((BitReader)this.payload).readBits(16);
            ((BitReader)this.payload).skipBits(3);
            if(programNumber == 0) {
                ((BitReader)this.payload).skipBits(13);
            }else {
                int pid = ((BitReader)this.payload).readBits(13);
                // A reader is added and remainingCount raised only for a value not already mapped,
                // so a repeated entry is not counted twice.
                if(((StreamExtractor)this.secondary).readers.get(pid) == null) {
                    ((StreamExtractor)this.secondary).readers.put(pid,new SectionReader(new com.google.android.gms.internal.ads.PmtReader(((StreamExtractor)this.secondary),pid)));
                    ((StreamExtractor)this.secondary).remainingCount++;
                }
            }
        }
        ((StreamExtractor)this.secondary).readers.remove(0);
    }

    /**
     * Converts the error to its internal form for the type-11 listener; a RemoteException from the
     * listener is discarded.
     */
    @Override
    public void onFailure(final AdError error){
        try{
            if (false) {
                throw (RemoteException) null;
            }
            ((AdapterListener)payload).onLoadError(error.toInternal());
        }catch ( final RemoteException e){
        }
    }



    /**
     * Types 18 and 19 ignore failures. Type 15 tells the listener first and then marks the chain
     * failed. Every other type is handled as the type-24 queue hook: it clears current under the
     * queue lock without re-adding the task, unlike onResult.
     */
    @Override
    public void onError(final Throwable th){
        switch(type){
            case 18:
                break;
            case 15:{
                ((FutureListener)payload).onError(th);
                CallbackChain.notifyFailed((CallbackChain)this.secondary);
                break;
            }
            case 19:{
                break;
            }
            default:{
                synchronized (((TaskQueue)secondary)) {
                    ((TaskQueue)this.secondary).current = null;
                }
            }
        }
    }

    /**
     * Type 25 only: reports the stored item's source and label with the stored throwable to the
     * reporter passed in.
     */
    @Override
    public void accept(final Object obj){
        final FailedItem item = (FailedItem)payload;
        final Throwable error = (Throwable)secondary;
        final ErrorReporter reporter = (ErrorReporter)obj;
        reporter.report((com.google.android.gms.internal.ads.ItemSource)item.source, item.label, error);
    }

    /**
     * Appends to the first list of a type-28 instance and returns this for chaining.
     */
    public AdDispatcher addToFirst(final ListEntry entry) {
        ((List<ListEntry>)payload).add(entry);
        return this;
    }

    /**
     * A null ad is handled as a failure: it is logged, the listener gets onLoadFailed, and null is
     * returned. Otherwise the listener gets the wrapped ad, and the result is a callback adapter
     * for the stored target.
     */
    @Override
    public Object onSuccess(final Object obj) {
        final MediatedAd ad = (MediatedAd)obj;
        if(ad == null) {
            AdLog.error("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try{
                if (false) {
                    throw (RemoteException) null;
                }
                ((AdapterListener)payload).onLoadFailed("Adapter returned null.");
            }catch(final RemoteException e){
            }
            return null;
        }else {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AdapterListener)payload).onAdLoaded(new LoadedAdAdapter(ad));
            }catch (final RemoteException e){
            }
            return new MediationCallbackAdapter((MediationTarget)secondary);
        }
    }

    /**
     * Hands both lists of a type-28 instance to PairedLists.
     */
    public PairedLists build(){
        return new PairedLists((List)payload, (List)secondary);
    }

    /**
     * Type 5 posts an audio format task, and every other type posts a generic format-change task
     * with 0; both run later on the handler's thread.
     */
    public void postFormat(final TrackFormat format){
        switch(type){
            case 5:{
                ((Handler)payload).post(new com.google.android.gms.internal.ads.AudioFormatTask(this,format));
                break;
            }
            default:{
                ((Handler)payload).post(new FormatChangeTask(this,format,0));
            }
        }

    }

    /**
     * Posts the size values to the handler, so listeners receive them asynchronously on its
     * thread.
     */
    public void postSizeChange(final int width, final int height, final int rotationDegrees, final float pixelRatio){
        ((Handler)payload).post(new SizeChangeTask(this,width,height,rotationDegrees,pixelRatio));
    }

    /**
     * The default branch serves type 24: under the queue lock it clears current, puts this task
     * back at the front of pending, and starts the next one only while state is 1.
     */
    @Override
    public void onResult(final Object obj) {
        switch(type) {
            default: {
                final Void ignored = (Void)obj;
                synchronized (((TaskQueue)secondary)) {
                    ((TaskQueue)this.secondary).current = null;
                    ((TaskQueue)this.secondary).pending.addFirst((QueuedTask)this.payload);
                    if (((TaskQueue)this.secondary).state == 1) {
                        ((TaskQueue)this.secondary).startNext();
                    }
                }
                break;
            }
            case 18: {
                ((AdWebView)obj).addHandler((String)payload, (MessageHandler)secondary);
                break;
            }
            case 15: {
                final ChainConfig config = (ChainConfig)obj;
                final CallbackChain callbackChain = (CallbackChain)secondary;
                final List steps = config.steps;
                final FutureListener listener = (FutureListener)payload;
                // Steps chain in list order, each attached after the previous future. Each
                // previous future is first wrapped by catchingAsync, so a failure goes to a
                // FailureFallback for the listener. With two steps the chain is immediate(null),
                // then step 1, then step 2.
                if (steps != null && !steps.isEmpty()) {
                    final Executor executor = callbackChain.executor;
                    PendingFuture future = com.google.android.gms.internal.ads.Futures.immediateFuture(null);
                    for (final PendingFuture step : (List<PendingFuture>) steps) {
                        final FailureFallback fallback = new FailureFallback(listener);
                        final Executor stepExecutor = callbackChain.executor;
                        future = com.google.android.gms.internal.ads.Futures.transformAsync(com.google.android.gms.internal.ads.Futures.catchingAsync(future, Throwable.class, fallback, stepExecutor), new com.google.android.gms.internal.ads.ChainStep(callbackChain, listener, step), executor);
                    }
                    // The ChainCallback runs on the chain's executor once the last step's future
                    // completes.
                    final ChainCallback chainCallback = new ChainCallback(callbackChain, listener);
                    final Executor callbackExecutor = callbackChain.executor;
                    future.addListener(new CallbackRunner(future, chainCallback), callbackExecutor);
                    break;
                }
                // A null or empty step list skips chaining and just runs EmptyChainTask on the
                // chain's executor.
                callbackChain.executor.execute(new EmptyChainTask(listener));
                break;
            }
            case 19: {
                ((AdWebView)obj).sendMessage((String)secondary, (Map)payload);
                break;
            }
        }
    }

    /**
     * The success flag is not consulted. Type 17 messages the bridge with messageType htmlLoaded
     * and the map's id. Any other type is handled as type 21 and notifies the web view first, then
     * its view client.
     */
    @Override
    public void onLoadFinished(final boolean success) {
        switch (type){
            case 17:{
                final HashMap hashMap = new HashMap();
                hashMap.put("messageType", "htmlLoaded");
                hashMap.put("id", (String)((Map)payload).get("id"));
                ((NativeJsBridge)secondary).messenger.send("sendMessageToNativeJs",hashMap);
                break;
            }
            default:{
                final AdWebView webView = (AdWebView)secondary;
                webView.onLoadComplete();
                ((AdViewClient)webView.getViewClient()).notifyLoaded();
            }
        }
    }

    /**
     * Type 9 sets the manager state to 1 and releases the handle while holding the manager lock.
     * Type 10 fails the outcome with an engine exception and then cancels the loader. Any other
     * type delivers the stored event through the relay's receiver.
     */
    @Override
    public void invoke() {
        switch (type){
            case 9:{
                synchronized (((EngineManager)this.secondary).lock) {
                    ((EngineManager)this.secondary).state = 1;
                    AdLog.debug("Failed loading new engine. Marking new engine destroyable.");
                    ((EngineHandle)payload).release();
                }
                break;
            }
            case 10:{
                ((SettableOutcome)payload).setException(new zzbvw("Unable to obtain a JavascriptEngine."));
                ((EngineLoader)this.secondary).cancel();
                break;
            }
            default:{
                final EventRelay relay = (EventRelay)payload;
                final RelayedEvent event = (RelayedEvent)this.secondary;
                relay.receiver.deliver(event);
            }
        }
    }

    /**
     * Type 7 closes the encoder first so its final bytes reach the buffer, then returns the buffer
     * as a string. It clears both slots afterwards, so the text can be taken only once, and an
     * IOException yields the empty string. Type 8 returns the value cached in its constructor.
     */
    @Override
    public String toString(){
        switch (type){
            case 7:{
                try {
                    ((Base64OutputStream) this.secondary).close();
                } catch (final IOException ignored) {
                }
                try {
                    ((ByteArrayOutputStream) this.payload).close();
                    return ((ByteArrayOutputStream) this.payload).toString();
                } catch (final IOException ignored) {
                } finally {
                    this.payload = null;
                    this.secondary = null;
                }
                return "";
            }
            case 8:{
                return (String)payload;
            }
            default:{
                return super.toString();
            }
        }
    }

}
