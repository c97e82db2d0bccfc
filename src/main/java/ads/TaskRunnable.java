/*
 * Runs one of 27 deferred operations, chosen by the integer kind that each constructor fixes, so
 * that a single Runnable type can be posted to any executor or handler. Each constructor stores
 * its two arguments in target and payload, and run() casts them back to the types that constructor
 * accepted. The operations cover: copying a stream into a file descriptor; relaying messages and
 * renderer or media events to listeners; scheduling and starting measurement work; completing
 * tasks and calling their listeners; and driving an asset-extraction loop. No state is shared
 * between instances, but several cases lock on objects owned by their arguments, and some must run
 * on a worker thread.
 */
package ads;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.zzgg;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.AppMetadata;
import com.google.android.gms.measurement.internal.ComponentContext;
import com.google.android.gms.measurement.internal.ConditionalProperty;
import com.google.android.gms.measurement.internal.DelayedTask;
import com.google.android.gms.measurement.internal.EventInterceptor;
import com.google.android.gms.measurement.internal.EventParcel;
import com.google.android.gms.measurement.internal.MeasurementBinder;
import com.google.android.gms.measurement.internal.MeasurementEngine;
import com.google.android.gms.measurement.internal.MeasurementFrontend;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.ScreenInfo;
import com.google.android.gms.measurement.internal.ServiceClient;
import com.google.android.gms.measurement.internal.ServiceConnectionHandler;
import com.google.android.gms.measurement.internal.UserAttribute;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.play.core.assetpacks.internal.ChunkTask;
import com.google.android.play.core.assetpacks.internal.CompletionTask;
import com.google.android.play.core.assetpacks.internal.CompletionTaskHandler;
import com.google.android.play.core.assetpacks.internal.ExtractionCoordinator;
import com.google.android.play.core.assetpacks.internal.ExtractionException;
import com.google.android.play.core.assetpacks.internal.ExtractionService;
import com.google.android.play.core.assetpacks.internal.ExtractionTask;
import com.google.android.play.core.assetpacks.internal.ExtractorLoop;
import com.google.android.play.core.assetpacks.internal.MergeTask;
import com.google.android.play.core.assetpacks.internal.MetadataTask;
import com.google.android.play.core.assetpacks.internal.MetadataTaskHandler;
import com.google.android.play.core.assetpacks.internal.PatchTask;
import com.google.android.play.core.assetpacks.internal.SessionState;
import com.google.android.play.core.assetpacks.internal.SessionUpdateCheck;
import com.google.android.play.core.assetpacks.internal.VerifyTask;
import com.google.android.play.core.internal.IntentForwarder;
import com.google.android.play.core.internal.PlayLogger;
import com.google.android.play.core.tasks.ListenerHolder;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import common.OverloadMarker;

import tasks.ContinuationRunner;
import tasks.ListenerRegistration;
import tasks.SettableTask;

import threading.ThreadUtils;

/**
 * Runnable that performs one of several operations, selected by {@code kind},
 * on the objects it was constructed with.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(); the constructors only assign values 0 to 26, and each value
     * belongs to exactly one constructor.
     */
    public final int kind;
    /**
     * Holds one constructor argument, typed as Object, so each branch must cast it to the type
     * that constructor took; which argument lands here varies by constructor.
     */
    public final Object target;
    /**
     * Holds the other constructor argument; like target, its real type depends on kind, so a
     * mismatched cast fails with ClassCastException at run time.
     */
    public final Object payload;

    @Override
    public final void run() {
        // Each case returns on its own and never falls through; kind 26 is the only value the
        // constructors give that reaches default.
        switch (kind) {
            case 0:
                // Kind 0 comes from the (InputStream, ParcelFileDescriptor) constructor, so
                // payload is the source and target is the destination.
                InputStream inputStream = (InputStream) payload;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) target;
                try {
                    try {
                        // AutoCloseOutputStream closes the descriptor when the stream is closed,
                        // so closing this stream also releases the file descriptor.
                        ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
                        try {
                            // Copies in 1024-byte chunks, and the false flag leaves both streams
                            // open, so the closes that follow are what release them.
                            IOUtils.copyStream(inputStream, autoCloseOutputStream, false, 1024);
                            autoCloseOutputStream.close();
                        } catch (Throwable error) {
                            // On a copy failure the output is still closed before rethrowing; an
                            // error from that close is ignored so the original error is not lost.
                            try {
                                autoCloseOutputStream.close();
                            } catch (Throwable ignored) {
                            }
                            throw error;
                        }
                    } catch (Throwable copyError) {
                        // Closes the input on any failure of the copy or output close; only then
                        // is the error rethrown to the outer handler.
                        try {
                            inputStream.close();
                        } catch (Throwable ignoredClose) {
                        }
                        throw copyError;
                    }
                } catch (IOException e) {
                    return;
                }
                // Reached only after a successful copy, so the input stream is closed here exactly
                // once; an IOException from this close is also dropped.
                try {
                    inputStream.close();
                    return;
                } catch (IOException e) {
                    return;
                }
            case 1:
                MessageRelay messageRelay = (MessageRelay) payload;
                // Kinds 1 and 2 pass the string from target to the listener held by the relay in
                // payload.
                messageRelay.listener.onMessage((String) target);
                return;
            case 2:
                NoticeRelay noticeRelay = (NoticeRelay) payload;
                noticeRelay.listener.onMessage((String) target);
                return;
            case 3:
                QueuedMessage message = (QueuedMessage) target;
                try {
                    // Any zzgg from delivery is logged and then rethrown unchecked, so it surfaces
                    // on the thread that runs this task instead of being lost.
                    MessageDeliverer.deliver(message);
                    return;
                } catch (zzgg deliveryError) {
                    com.google.android.gms.internal.ads.SdkUtil.logError("Unexpected error delivering message on external thread.", deliveryError);
                    throw new RuntimeException(deliveryError);
                }
            case 4:
                RendererEventDispatcher dispatcher = (RendererEventDispatcher) payload;
                DecoderCounters counters = (DecoderCounters) target;
                // Kinds 4 and 7 report that a decoder was disabled, passing its counters to the
                // dispatcher's listener; a null dispatcher fails here with NullPointerException
                // before anything is locked.
                Objects.requireNonNull(dispatcher);
                // Synchronize on the counters so their latest values are visible
                synchronized (counters) {
                }
                RendererEventListener listener = dispatcher.listener;
                listener.onDisabled(counters);
                return;
            case 5:
                // Kinds 5 and 8 forward an exception, and kind 6 a released decoder's name, to the
                // dispatcher's listener on whatever thread runs this task.
                RendererEventDispatcher errorDispatcher = (RendererEventDispatcher) payload;
                Exception error = (Exception) target;
                RendererEventListener errorListener = errorDispatcher.listener;
                errorListener.onError(error);
                return;
            case 6:
                RendererEventDispatcher releaseDispatcher = (RendererEventDispatcher) payload;
                String decoderName = (String) target;
                RendererEventListener releaseListener = releaseDispatcher.listener;
                releaseListener.onDecoderReleased(decoderName);
                return;
            case 7:
                MediaEventDispatcher mediaDispatcher = (MediaEventDispatcher) payload;
                DecoderCounters mediaCounters = (DecoderCounters) target;
                Objects.requireNonNull(mediaDispatcher);
                // Synchronize on the counters so their latest values are visible
                synchronized (mediaCounters) {
                }
                MediaEventListener mediaListener = mediaDispatcher.listener;
                mediaListener.onDisabled(mediaCounters);
                return;
            case 8:
                MediaEventDispatcher mediaErrorDispatcher = (MediaEventDispatcher) payload;
                Exception mediaError = (Exception) target;
                MediaEventListener mediaErrorListener = mediaErrorDispatcher.listener;
                mediaErrorListener.onError(mediaError);
                return;
            case 9:
                DelayedTask delayedTask = (DelayedTask) target;
                ((ComponentContext) payload).checkState();
                // On the main thread the work is not done here: the same runnable is reposted to
                // the context's scheduler, so the body below runs only off the main thread.
                if (ThreadUtils.isMainThread()) {
                    ((ComponentContext) payload).getScheduler().post(this);
                    return;
                }
                // A scheduledTime of 0 when the task runs means it does nothing; otherwise the
                // time is cleared first, so a second run of the same task finds 0 and skips
                // runTask().
                boolean wasScheduled = delayedTask.scheduledTime != 0;
                delayedTask.scheduledTime = 0L;
                if (wasScheduled) {
                    delayedTask.runTask();
                    return;
                }
                return;
            case 10:
                MeasurementBinder binder = (MeasurementBinder) target;
                binder.engine.ensureStarted();
                // A property whose attribute value is null is treated as a removal; any other
                // value is treated as a set.
                if (((ConditionalProperty) payload).attribute.getValue() == null) {
                    MeasurementEngine removingEngine = binder.engine;
                    ConditionalProperty removedProperty = (ConditionalProperty) payload;
                    Objects.requireNonNull(removingEngine);
                    String removedAppId = removedProperty.appId;
                    Objects.requireNonNull(removedAppId, "null reference");
                    // Both branches look up the app by the property's appId, and if findApp
                    // returns null the property is neither set nor removed.
                    AppMetadata removedApp = removingEngine.findApp(removedAppId);
                    if (removedApp != null) {
                        removingEngine.removeConditionalProperty(removedProperty, removedApp);
                    }
                    return;
                } else {
                    MeasurementEngine settingEngine = binder.engine;
                    ConditionalProperty setProperty = (ConditionalProperty) payload;
                    Objects.requireNonNull(settingEngine);
                    String setAppId = setProperty.appId;
                    Objects.requireNonNull(setAppId, "null reference");
                    AppMetadata setApp = settingEngine.findApp(setAppId);
                    if (setApp != null) {
                        settingEngine.setConditionalProperty(setProperty, setApp);
                    }
                    return;
                }
            case 11:
                MeasurementBinder appBinder = (MeasurementBinder) target;
                appBinder.engine.ensureStarted();
                MeasurementEngine appEngine = appBinder.engine;
                AppMetadata appMetadata = (AppMetadata) payload;
                // Must run on the engine's scheduler thread after startup; checkNotEmpty rejects a
                // null or empty package name before handleApp sees the metadata.
                appEngine.getScheduler().checkOnThread();
                appEngine.checkStarted();
                Preconditions.checkNotEmpty(appMetadata.packageName);
                appEngine.handleApp(appMetadata);
                return;
            case 12:
                MeasurementFrontend frontend = (MeasurementFrontend) target;
                Bundle bundle = (Bundle) payload;
                // Checks that this runs on the worker thread after initialization; name, origin
                // and value must be present or a precondition error is thrown.
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                Objects.requireNonNull(bundle, "null reference");
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                Preconditions.checkNotEmpty(name);
                Preconditions.checkNotEmpty(origin);
                Objects.requireNonNull(bundle.get("value"), "null reference");
                // With measurement disabled, the request is logged and dropped, and no event
                // parcels are built.
                if (!frontend.host.isEnabled()) {
                    frontend.host.getLogger().info.log("Conditional property not set since app measurement is disabled");
                    return;
                }
                // The attribute gets its timestamp from triggered_timestamp; a missing long key
                // reads as 0 from the Bundle.
                UserAttribute userAttribute = new UserAttribute(name, bundle.getLong("triggered_timestamp"), bundle.get("value"), origin);
                EventParcel triggeredEvent;
                EventParcel timedOutEvent;
                EventParcel expiredEvent;
                // Builds three event parcels, for the triggered, timed-out and expired outcomes,
                // from name and params keys that share the same prefix, all with the same app_id
                // and origin.
                try {
                    triggeredEvent = frontend.host.getUtils().createEventParcel(bundle.getString("app_id"), bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0L, true, true);
                    timedOutEvent = frontend.host.getUtils().createEventParcel(bundle.getString("app_id"), bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0L, true, true);
                    expiredEvent = frontend.host.getUtils().createEventParcel(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0L, true, true);
                } catch (IllegalArgumentException e) {
                    // If any of the three parcels cannot be built, the whole property is dropped
                    // without logging, and nothing is sent to the service client.
                    return;
                }
                // The arguments are passed in a fixed order: the timed-out event comes before
                // trigger_timeout, and the triggered event before time_to_live; reordering them
                // would attach an event to the wrong outcome.
                frontend.host.getServiceClient().setConditionalProperty(new ConditionalProperty(bundle.getString("app_id"), origin, userAttribute, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent));
                return;
            case 13:
                ServiceClient serviceClient = (ServiceClient) target;
                MeasurementService service = serviceClient.service;
                // With no connected service the screen update is logged as failed and discarded,
                // not queued.
                if (service == null) {
                    serviceClient.host.getLogger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) payload;
                    // A null ScreenInfo is sent as id 0 with null name and class, which clears the
                    // current screen on the service side.
                    if (screenInfo == null) {
                        service.setCurrentScreen(0L, null, null, serviceClient.host.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass, serviceClient.host.context.getPackageName());
                    }
                    // The idle timer is reset only after a successful call; a RemoteException is
                    // logged and the timer is left as it was.
                    serviceClient.resetIdleTimer();
                    return;
                } catch (RemoteException e) {
                    serviceClient.host.getLogger().error.logWithArg("Failed to send current screen to the service", e);
                    return;
                }
            case 14:
                // Forwards the disconnect to the client held by the connection handler, together
                // with the component that disconnected.
                ServiceClient.onServiceDisconnected(((ServiceConnectionHandler) target).client, (ComponentName) payload);
                return;
            case 15:
                ((MeasurementEngine) payload).ensureStarted();
                MeasurementEngine queueEngine = (MeasurementEngine) payload;
                Runnable pendingTask = (Runnable) target;
                queueEngine.getScheduler().checkOnThread();
                // Checks the scheduler thread first, because the list is created lazily and added
                // to here without locking.
                if (queueEngine.pendingTasks == null) {
                    queueEngine.pendingTasks = new ArrayList<>();
                }
                // Queues the runnable and then asks the engine to run the pending tasks; whether
                // it runs now depends on runPendingTasks.
                queueEngine.pendingTasks.add(pendingTask);
                queueEngine.runPendingTasks();
                return;
            case 16:
                ((AppMeasurementDynamiteService) target).p.getFrontend().setInterceptor((EventInterceptor) payload);
                return;
            case 17:
                // A canceled source task cancels the result task without calling the continuation.
                if (((com.google.android.gms.tasks.Task) payload).isCanceled()) {
                    ((ContinuationRunner) target).resultTask.setCanceled();
                    return;
                }
                Object continuationResult;
                try {
                    continuationResult = ((ContinuationRunner) target).continuation.then((com.google.android.gms.tasks.Task) payload);
                } catch (RuntimeExecutionException e) {
                    // Unwraps a RuntimeExecutionException whose cause is an Exception, so the
                    // result task fails with the original cause; a cause that is not an Exception
                    // leaves the wrapper as the failure.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationRunner) target).resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationRunner) target).resultTask.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((ContinuationRunner) target).resultTask.setException(e);
                    return;
                }
                ((ContinuationRunner) target).resultTask.setResult(continuationResult);
                return;
            case 18:
                // Kinds 18 and 19 lock on the registration and skip the call if its listener is
                // null, so a listener cleared under the same lock is never called; the callback
                // itself also runs while the lock is held.
                synchronized (((ListenerRegistration) target).lock) {
                    if (((ListenerRegistration) target).listener != null) {
                        ((com.google.android.gms.tasks.OnCompleteListener) ((ListenerRegistration) target).listener).onComplete((com.google.android.gms.tasks.Task) payload);
                    }
                }
                return;
            case 19:
                synchronized (((ListenerRegistration) target).lock) {
                    if (((ListenerRegistration) target).listener != null) {
                        ((com.google.android.gms.tasks.OnSuccessListener) ((ListenerRegistration) target).listener).onSuccess(((com.google.android.gms.tasks.Task) payload).getResult());
                    }
                }
                return;
            case 20:
                // Kind 20 moves the callable's outcome into the settable task: a return value
                // becomes the result, an Exception becomes the failure as it is, and any other
                // Throwable is wrapped in a RuntimeException first.
                try {
                    ((SettableTask) payload).setResult(((Callable) target).call());
                    return;
                } catch (Exception e) {
                    ((SettableTask) payload).setException(e);
                    return;
                } catch (Throwable t) {
                    ((SettableTask) payload).setException(new RuntimeException(t));
                    return;
                }
            case 21:
                ExtractionCoordinator coordinator = (ExtractionCoordinator) payload;
                Bundle extras = (Bundle) target;
                SessionState sessionState = coordinator.sessionState;
                // The extractor loop starts only when the session check, run under the session
                // state's lock, returns true; otherwise the bundle causes no extraction.
                if (((Boolean) sessionState.runLocked(new SessionUpdateCheck(sessionState, extras))).booleanValue()) {
                    ExtractorLoop loop = coordinator.extractorLoop;
                    Objects.requireNonNull(loop);
                    PlayLogger logger = ExtractorLoop.logger;
                    logger.info("Run extractor loop");
                    // compareAndSet lets only one caller run the loop at a time; a concurrent call
                    // sees true, logs, and returns at once.
                    if (loop.running.compareAndSet(false, true)) {
                        while (true) {
                            ExtractionTask task = null;
                            try {
                                // Drains the task queue; next() returning null, or throwing,
                                // leaves task null and ends the loop below.
                                task = loop.taskQueue.next();
                            } catch (ExtractionException e) {
                                ExtractorLoop.logger.error("Error while getting next extraction task: %s", e.getMessage());
                                // A negative sessionId on the exception means no session is tied
                                // to the error, so nothing is notified or failed.
                                if (e.sessionId >= 0) {
                                    ((ExtractionService) loop.serviceProvider.get()).notifySessionFailed(e.sessionId);
                                    loop.failSession(e.sessionId, e);
                                }
                            }
                            // Each task goes to the handler that matches its type; if a handler
                            // throws, only that task's session is failed and the loop goes on to
                            // the next task.
                            if (task != null) {
                                try {
                                    if (task instanceof ChunkTask) {
                                        loop.chunkHandler.handle((ChunkTask) task);
                                    } else if (task instanceof VerifyTask) {
                                        loop.verifyHandler.handle((VerifyTask) task);
                                    } else if (task instanceof MergeTask) {
                                        loop.mergeHandler.handle((MergeTask) task);
                                    } else if (task instanceof MetadataTask) {
                                        loop.metadataHandler.handle((MetadataTask) task);
                                    } else if (task instanceof PatchTask) {
                                        loop.patchHandler.handle((PatchTask) task);
                                    } else if (task instanceof CompletionTask) {
                                        loop.completionHandler.handle((CompletionTask) task);
                                    } else {
                                        ExtractorLoop.logger.error("Unknown task type: %s", task.getClass().getName());
                                    }
                                } catch (Exception e) {
                                    ExtractorLoop.logger.error("Error during extraction task: %s", e.getMessage());
                                    ((ExtractionService) loop.serviceProvider.get()).notifySessionFailed(task.sessionId);
                                    loop.failSession(task.sessionId, e);
                                }
                            } else {
                                // Clears the running flag before returning so that a later call
                                // can start the loop again.
                                loop.running.set(false);
                                return;
                            }
                        }
                    } else {
                        logger.debug("runLoop already looping; return");
                        return;
                    }
                } else {
                    return;
                }
            case 22:
                IntentForwarder forwarder = (IntentForwarder) payload;
                Intent intent = (Intent) target;
                // Delivers the intent to the forwarder's receiver with the forwarder's stored
                // context instead of the context of the caller.
                forwarder.receiver.onReceive(forwarder.context, intent);
                return;
            case 23:
                MetadataTaskHandler metadataTaskHandler = (MetadataTaskHandler) payload;
                MetadataTask metadataTask = (MetadataTask) target;
                // Kinds 23 and 24 both write the pack name, app version and pack version through
                // their handler's writer, taken from a metadata task or a completion task.
                metadataTaskHandler.writer.write(metadataTask.packName, metadataTask.appVersion, metadataTask.packVersion);
                return;
            case 24:
                CompletionTaskHandler completionTaskHandler = (CompletionTaskHandler) payload;
                CompletionTask completionTask = (CompletionTask) target;
                completionTaskHandler.writer.write(completionTask.packName, completionTask.appVersion, completionTask.packVersion);
                return;
            case 25:
                ListenerHolder holder = (ListenerHolder) target;
                Task coreTask = (Task) payload;
                // Kinds 25 and 26 follow the same lock-and-null-check pattern as 18 and 19, but
                // for the other task type and listener interfaces.
                synchronized (holder.lock) {
                    if (holder.listener != null) {
                        ((OnCompleteListener) holder.listener).onComplete(coreTask);
                    }
                }
                return;
            default:
                // Kind 26 calls getResult() inside the lock, so it reads the task's result only
                // when a listener is still registered.
                ListenerHolder successHolder = (ListenerHolder) target;
                Task successTask = (Task) payload;
                synchronized (successHolder.lock) {
                    if (successHolder.listener != null) {
                        ((OnSuccessListener) successHolder.listener).onSuccess(successTask.getResult());
                    }
                }
                return;
        }
    }

    /**
     * Each constructor sets kind to the case of run() that handles its argument types; the order
     * of constructors does not follow the order of kind values.
     */
    public TaskRunnable(DelayedTask delayedTask, ComponentContext componentContext) {
        this.kind = 9;
        this.target = delayedTask;
        this.payload = componentContext;
    }

    public TaskRunnable(MeasurementBinder binder, ConditionalProperty conditionalProperty) {
        this.kind = 10;
        this.target = binder;
        this.payload = conditionalProperty;
    }

    public TaskRunnable(MeasurementBinder binder, AppMetadata appMetadata) {
        this.kind = 11;
        this.target = binder;
        this.payload = appMetadata;
    }

    public TaskRunnable(MeasurementFrontend frontend, Bundle bundle) {
        this.kind = 12;
        this.target = frontend;
        this.payload = bundle;
    }

    public TaskRunnable(ServiceConnectionHandler connectionHandler, ComponentName componentName) {
        this.kind = 14;
        this.target = connectionHandler;
        this.payload = componentName;
    }

    public TaskRunnable(ServiceClient serviceClient, ScreenInfo screenInfo) {
        this.kind = 13;
        this.target = serviceClient;
        this.payload = screenInfo;
    }

    /**
     * Here the engine is stored in payload and the runnable in target, the reverse of the
     * parameter order; case 15 reads them that way.
     */
    public TaskRunnable(MeasurementEngine engine, Runnable runnable) {
        this.kind = 15;
        this.payload = engine;
        this.target = runnable;
    }

    public TaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, EventInterceptor interceptor) {
        this.kind = 16;
        this.target = appMeasurementDynamiteService;
        this.payload = interceptor;
    }

    public TaskRunnable(ContinuationRunner continuationRunner, com.google.android.gms.tasks.Task taskHandle) {
        this.kind = 17;
        this.target = continuationRunner;
        this.payload = taskHandle;
    }

    public TaskRunnable(ListenerRegistration registration, com.google.android.gms.tasks.Task taskHandle) {
        this.kind = 18;
        this.target = registration;
        this.payload = taskHandle;
    }

    /**
     * The marker is not stored; it only makes this signature differ from the kind 18 one, so kind
     * 19 calls onSuccess instead of onComplete.
     */
    public TaskRunnable(ListenerRegistration registration, com.google.android.gms.tasks.Task taskHandle, OverloadMarker marker) {
        this.kind = 19;
        this.target = registration;
        this.payload = taskHandle;
    }

    /**
     * The settable task goes to payload and the callable to target, matching the casts in case 20.
     */
    public TaskRunnable(SettableTask settableTask, Callable callable) {
        this.kind = 20;
        this.payload = settableTask;
        this.target = callable;
    }

    public TaskRunnable(ExtractionCoordinator coordinator, Bundle bundle) {
        this.kind = 21;
        this.payload = coordinator;
        this.target = bundle;
    }

    public TaskRunnable(IntentForwarder forwarder, Intent intent) {
        this.kind = 22;
        this.payload = forwarder;
        this.target = intent;
    }

    public TaskRunnable(MetadataTaskHandler metadataTaskHandler, MetadataTask metadataTask) {
        this.kind = 23;
        this.payload = metadataTaskHandler;
        this.target = metadataTask;
    }

    public TaskRunnable(CompletionTaskHandler completionTaskHandler, CompletionTask completionTask) {
        this.kind = 24;
        this.payload = completionTaskHandler;
        this.target = completionTask;
    }

    /**
     * Ownership of both arguments passes to the task: case 0 closes the stream and, through the
     * output stream, the descriptor.
     */
    public TaskRunnable(InputStream inputStream, ParcelFileDescriptor parcelFileDescriptor) {
        this.kind = 0;
        this.payload = inputStream;
        this.target = parcelFileDescriptor;
    }

    public TaskRunnable(MessageRelay messageRelay, String message) {
        this.kind = 1;
        this.payload = messageRelay;
        this.target = message;
    }

    public TaskRunnable(NoticeRelay noticeRelay, String message) {
        this.kind = 2;
        this.payload = noticeRelay;
        this.target = message;
    }

    public TaskRunnable(MessageDeliverer deliverer, QueuedMessage message) {
        this.kind = 3;
        this.payload = deliverer;
        this.target = message;
    }

    public TaskRunnable(RendererEventDispatcher dispatcher, Exception error) {
        this.kind = 5;
        this.payload = dispatcher;
        this.target = error;
    }

    public TaskRunnable(RendererEventDispatcher dispatcher, String decoderName) {
        this.kind = 6;
        this.payload = dispatcher;
        this.target = decoderName;
    }

    /**
     * Kind 4 is the renderer's counters case; it shares its body with kind 7 but uses a different
     * dispatcher and listener type.
     */
    public TaskRunnable(RendererEventDispatcher dispatcher, DecoderCounters counters) {
        this.kind = 4;
        this.payload = dispatcher;
        this.target = counters;
    }

    public TaskRunnable(MediaEventDispatcher dispatcher, Exception error) {
        this.kind = 8;
        this.payload = dispatcher;
        this.target = error;
    }

    public TaskRunnable(MediaEventDispatcher dispatcher, DecoderCounters counters) {
        this.kind = 7;
        this.payload = dispatcher;
        this.target = counters;
    }

    public TaskRunnable(ListenerHolder holder, Task coreTask) {
        this.kind = 25;
        this.target = holder;
        this.payload = coreTask;
    }

    /**
     * As with kind 19, the marker only selects this overload, giving kind 26, which reaches the
     * default branch of run().
     */
    public TaskRunnable(ListenerHolder holder, Task coreTask, OverloadMarker marker) {
        this.kind = 26;
        this.target = holder;
        this.payload = coreTask;
    }
}
