/*
 * Exercises the remote logger in two ways. One goes through the SDK component's logger, whose
 * batches reach a local log server and are read back as JSON. The other builds LoggerDeciderImpl
 * and RemoteLoggerImpl directly, with rules parsed from the config file in the ticketing data
 * directory. The log server keeps every batch for the whole class, so each test counts the batches
 * first and reads only the one that arrives after that count. Tests pad with accepted filler
 * messages so that a batch gets sent.
 */
package com.galrotro.android.remotelogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.remotelogger.api.RemoteLoggerApi;
import com.galrotro.android.remotelogger.debugger.RemoteLoggerDebugger;
import com.galrotro.android.remotelogger.rule.RemoteLoggerRulesConfig;
import com.galrotro.android.sdk.dagger.SdkComponentManager;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import standin.LogServer;
import standin.TicketingServer;

/** The SDK's log, sent by the remote logger to the log endpoint stand-in as the served rules allow. */
@RunWith(RobolectricTestRunner.class)
public class RemoteLoggerTest {
    /**
     * The ticketing server's data directory; the decider tests also read the remote logger rules
     * from it directly.
     */
    private static final Path DATA = Path.of("src/test/resources/ticketing");
    private static TicketingServer ticketing;
    private static LogServer logs;

    @BeforeClass
    public static void startServers() throws Exception {
        ticketing = new TicketingServer(DATA).start();
        logs = new LogServer().start();
    }

    @AfterClass
    public static void stopServers() {
        ticketing.stop();
        logs.stop();
    }

    @Test
    public void theSdksLogReachesTheEndpointInBatchesWithTheirMeta() throws Exception {
        int before = logs.batches().size();
        Logger logger = SdkComponentManager.getSdkComponent().logger();
        // 99 info messages plus the error make 100 accepted messages.
        for (int i = 1; i < 100; i++) logger.i("Checkout", "step " + i);
        logger.e("Checkout", "declined", new IllegalStateException("card expired"));

        JsonObject batch = batchAfter(before);
        // The batch-level meta holds the client id and SDK version, apart from each log's own meta
        // with tag and level.
        assertEquals("skc-android", batch.getAsJsonObject("meta").get("client_id").getAsString());
        assertEquals("1.0", batch.getAsJsonObject("meta").get("sdk_version").getAsString());
        JsonArray sent = batch.getAsJsonArray("logs");
        // 100 messages close the window; the error's stack trace follows it as a log of its own.
        assertEquals(101, sent.size());
        JsonObject first = sent.get(0).getAsJsonObject();
        assertEquals("step 1", first.get("message").getAsString());
        assertEquals("Checkout", first.getAsJsonObject("meta").get("tag").getAsString());
        assertEquals("INFO", first.getAsJsonObject("meta").get("logLevel").getAsString());
        // The error is entry 99, right after the 99 info messages.
        assertEquals("ERROR", sent.get(99).getAsJsonObject().getAsJsonObject("meta").get("logLevel").getAsString());
        assertTrue(sent.get(100).getAsJsonObject().get("message").getAsString().contains("card expired"));
    }

    @Test
    public void theServedRulesLetThroughOnlyTheMessagesTheyMatch() throws Exception {
        int before = logs.batches().size();
        Logger logger = SdkComponentManager.getSdkComponent().logger();
        logger.i("Checkout", "a");
        logger.d("CheckoutStep", "b");
        logger.i("Transfers", "sent");
        logger.w("Transfers", "retry 2");
        logger.i("Other", "x");
        logger.i("MyCheckout", "y");

        // Three of the six messages pass the rules, so 97 fillers bring the accepted count to 100,
        // and the first three entries are those three in order.
        List<String> sent = messages(fillAndAwaitBatch(logger, 3, before));
        assertEquals(List.of("a", "b", "sent"), sent.subList(0, 3));
        // A warning under Transfers is dropped though its info message passes, and MyCheckout is
        // dropped though it contains Checkout.
        assertFalse(sent.contains("retry 2") || sent.contains("x") || sent.contains("y"));
    }

    @Test
    public void messagesWithATokenOrAnEmailAddressAreNeverSent() throws Exception {
        int before = logs.batches().size();
        Logger logger = SdkComponentManager.getSdkComponent().logger();
        logger.i("Checkout", "receipt to fan@example.org");
        logger.i("Checkout", "Authorization: Bearer 7f3a");
        logger.i("Checkout", "paid");

        // Only paid is accepted, so 99 fillers complete the batch and paid must come first.
        List<String> sent = messages(fillAndAwaitBatch(logger, 1, before));
        assertEquals("paid", sent.get(0));
        assertFalse(sent.contains("receipt to fan@example.org") || sent.contains("Authorization: Bearer 7f3a"));
    }

    @Test
    public void aMalformedRuleLeavesTheRulesInForce() throws Exception {
        // Built by hand; the rule keys give the decider the meta values that context rules, such
        // as the one below, compare against.
        LoggerDeciderImpl decider = new LoggerDeciderImpl(new RemoteLoggerDebugger());
        decider.setRuleKey("client_id", "skc-android");
        decider.setRuleKey("sdk_version", "1.0");
        decider.setRemoteLoggingRules(rules(Files.readString(DATA.resolve("config/remote_logger.json"))));
        LogMessage checkout = new LogMessage(0L, LogLevel.INFO, "Checkout", "paid", null);
        // The served rules accept an info message tagged Checkout, and the loop below keeps
        // checking that it still does.
        assertTrue(decider.shouldLogMessage(checkout));

        // Every case uses this same context rule, so only the message rule differs.
        String context = "\"logContextRule\":{\"type\":\"or\",\"children\":[{\"type\":\"meta_equals\",\"key\":\"client_id\",\"value\":\"skc-android\"}]}";
        // The cases are a regex with an unclosed group, a tag_equals given match, a tag_regex with
        // no pattern and a not with no child.
        for (String malformed : List.of("{\"type\":\"tag_regex\",\"match\":\"(Other\"}", "{\"type\":\"tag_equals\",\"match\":\"Other\"}",
                "{\"type\":\"tag_regex\"}", "{\"type\":\"not\"}")) {
            decider.setRemoteLoggingRules(rules("{" + context + ",\"messageRule\":{\"type\":\"or\",\"children\":[" + malformed + "]}}"));
            // The malformed rule is the assertion message, so a failure names its case; the
            // message still passing shows the earlier rules stayed in force.
            assertTrue(malformed, decider.shouldLogMessage(checkout));
        }
    }

    @Test
    public void aBatchThatFailsToPostStopsNoLaterBatchAndMetaMayBeNull() throws Exception {
        LoggerDeciderImpl decider = new LoggerDeciderImpl(new RemoteLoggerDebugger());
        decider.setRuleKey("client_id", "skc-android");
        decider.setRuleKey("sdk_version", "1.0");
        decider.setRemoteLoggingRules(rules(Files.readString(DATA.resolve("config/remote_logger.json"))));
        List<String> posted = new ArrayList<>();
        // Records the first message of each posted body, fails the first post with an IOException
        // and completes every later one; ArrayList.add returns true, so only the size test
        // decides.
        RemoteLoggerApi api = body -> posted.add(body.getLogs().get(0).getMessage()) && posted.size() == 1
                ? Completable.error(new IOException("offline")) : Completable.complete();
        // The trampoline scheduler runs queued work on the calling thread instead of a background
        // pool.
        RemoteLoggerImpl logger = new RemoteLoggerImpl(api, decider, new RemoteLoggerDebugger(), Schedulers.trampoline(), 1L, TimeUnit.MINUTES, 1L);

        // A null meta value and a null key must both be accepted without throwing.
        logger.setMetaKey("user", null);
        logger.removeMetaKey(null);
        logger.i("Checkout", "first");
        logger.i("Checkout", "second");
        // Waits up to five seconds for a second post; the failed first post must not keep the
        // second one from being sent.
        for (int i = 0; i < 100 && posted.size() < 2; i++) Thread.sleep(50);
        assertEquals(List.of("first", "second"), posted);
    }

    private static Single<RemoteLoggerRulesConfig> rules(String json) {
        // Parsing runs when the Single is subscribed, using the SDK's own Gson, so a JSON error
        // arrives as the Single's error.
        return Single.fromCallable(() -> SdkLoggingModule.GSON.fromJson(json, RemoteLoggerRulesConfig.class));
    }

    /** Writes accepted messages until 100 close the window, and returns the batch they make. */
    private static JsonObject fillAndAwaitBatch(Logger logger, int accepted, int before) throws InterruptedException {
        // Starting at accepted counts the passing messages already written, so accepted plus
        // fillers comes to 100.
        for (int i = accepted; i < 100; i++) logger.i("Checkout", "filler");
        return batchAfter(before);
    }

    /** The batch that arrives after the first {@code before}; no other arrives meanwhile. */
    private static JsonObject batchAfter(int before) throws InterruptedException {
        // Up to 200 waits of 50ms for a new batch; exactly one more must then have arrived, and it
        // sits at index before.
        for (int i = 0; i < 200 && logs.batches().size() == before; i++) Thread.sleep(50);
        assertEquals(before + 1, logs.batches().size());
        return logs.batches().get(before);
    }

    private static List<String> messages(JsonObject batch) {
        List<String> messages = new ArrayList<>();
        // Keeps the messages in the order the batch lists them.
        for (JsonElement log : batch.getAsJsonArray("logs")) messages.add(log.getAsJsonObject().get("message").getAsString());
        return messages;
    }
}
