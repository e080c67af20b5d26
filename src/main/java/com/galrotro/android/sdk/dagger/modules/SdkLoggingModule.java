package com.galrotro.android.sdk.dagger.modules;

import android.app.Application;

import com.galrotro.android.common.R;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.remotelogger.LoggerDeciderImpl;
import com.galrotro.android.remotelogger.RemoteLoggerImpl;
import com.galrotro.android.remotelogger.api.RemoteLoggerApiImpl;
import com.galrotro.android.remotelogger.debugger.RemoteLoggerDebugger;
import com.galrotro.android.remotelogger.redactor.ContainsLoggerDeciderRedactor;
import com.galrotro.android.remotelogger.redactor.RegexLoggerDeciderRedactor;
import com.galrotro.android.remotelogger.rule.RemoteLoggerRulesConfig;
import com.galrotro.android.remotelogger.rule.Rule;
import com.galrotro.android.remotelogger.rule.RuleDeserializer;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * The SDK's log: the remote logger, which posts in batches to the remote log endpoint (the setting
 * galrotro_remote_logger_url) what the rules config served by the ticketing API lets through; and
 * the SDK's error reports.
 */
@Module
public class SdkLoggingModule {
    /** Where the ticketing API serves the remote logger's rules config. */
    private static final String RULES_PATH = "config/remote_logger";
    /** Plain Gson for the logs posted; it reads the rules config's rules by their type. */
    public static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(Rule.class, new RuleDeserializer()).create();
    private final Logger logger;

    public SdkLoggingModule(Application application, String clientId, String baseUrl) {
        // The rules are fetched on the logger's thread before it handles any message.
        Scheduler scheduler = RxSchedulerFactoryModule.Companion.provideLoggerScheduler2();
        RemoteLoggerDebugger debugger = new RemoteLoggerDebugger();
        LoggerDeciderImpl decider = new LoggerDeciderImpl(debugger);
        decider.setRuleKey("client_id", clientId);
        decider.setRuleKey("sdk_version", BaseSdkModule.SDK_VERSION);
        // Never sent: a message with an access token or an email address in it.
        decider.setRedactors(Arrays.asList(new ContainsLoggerDeciderRedactor("Bearer "),
                new RegexLoggerDeciderRedactor(Pattern.compile(".*[\\w.+-]+@[\\w-]+\\.[\\w.-]+.*", Pattern.DOTALL))));
        decider.setRemoteLoggingRules(rulesConfig(HttpUrl.get(baseUrl).resolve(RULES_PATH)).subscribeOn(scheduler));
        RemoteLoggerImpl remoteLogger = new RemoteLoggerImpl(new RemoteLoggerApiImpl(Collections.emptyList(),
                application.getString(R.string.galrotro_remote_logger_url), GSON), decider, debugger, scheduler);
        remoteLogger.setMetaKey("client_id", clientId);
        remoteLogger.setMetaKey("sdk_version", BaseSdkModule.SDK_VERSION);
        logger = remoteLogger;
    }

    private static Single<RemoteLoggerRulesConfig> rulesConfig(HttpUrl url) {
        return Single.fromCallable(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("No rules config: " + response.code() + " " + url);
                return GSON.fromJson(response.body().charStream(), RemoteLoggerRulesConfig.class);
            }
        });
    }

    @Provides
    Logger provideAndroidLogger() {
        return logger;
    }

    @Provides
    CrashReporter provideCrashReporter() {
        return CrashReporter.getCrashReporter();
    }
}
