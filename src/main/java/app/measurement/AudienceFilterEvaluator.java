/*
 * Decides whether one audience filter matches a logged event or a user property, giving TRUE,
 * FALSE or null (undetermined), and records the outcome in this instance's public mutable fields.
 * evaluateEventFilter checks the filter id, optionally compares the event count, then matches each
 * parameter filter against the event's parameters; evaluatePropertyFilter matches a single filter
 * against the property's long, double or string value. Both hand the comparisons to the static
 * evaluateNumericFilter (BigDecimal, with an ulp-based tolerance for doubles) and
 * evaluateStringFilter, then apply negation. A non-null result sets eventFilterEvaluated, may
 * store eventFilterResult and, for scoped filters, writes sessionTimestamp or eventTimestamp. A
 * null result returns false and leaves every field untouched, so repeated calls on one instance
 * accumulate into the same four fields.
 */
package app.measurement;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzej;
import com.google.android.gms.internal.measurement.zzel;
import com.google.android.gms.internal.measurement.zzeq;
import com.google.android.gms.internal.measurement.zzes;
import com.google.android.gms.internal.measurement.zzex;
import com.google.android.gms.internal.measurement.zzfs;
import com.google.android.gms.internal.measurement.zzfw;
import com.google.android.gms.internal.measurement.zzgl;
import com.google.android.gms.internal.measurement.zzke;
import com.google.android.gms.internal.measurement.zzoe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Evaluates one audience filter (an event filter or a user property filter) for an app.
 *
 * <p>Match results are three-valued: {@link Boolean#TRUE}, {@link Boolean#FALSE}, or {@code null}
 * when the filter could not be evaluated.</p>
 */
public final class AudienceFilterEvaluator {
  /** The filter type this evaluator instance was created for. */
  public final int filterType;
  /** The holder of the measurement context in use. */
  public final MeasurementContextHolder measurementContext;
  /** The app id owning this audience/filter. */
  public final String appId;
  /** The ID of the audience this filter belongs to. */
  public final int audienceId;
  /** The filter definition. */
  public final zzke filterData;

  /** Timestamp recorded when the filter uses the first timestamp branch. */
  public Long sessionTimestamp;
  /** Timestamp recorded when the filter uses the other timestamp branch. */
  public Long eventTimestamp;
  /** Whether a filter produced a result. */
  public Boolean eventFilterEvaluated;
  /** The latest filter result that was recorded. */
  public Boolean eventFilterResult;

  /**
   * Only stores its arguments and does no validation. filterData is later cast to zzej by
   * evaluateEventFilter and to zzes by evaluatePropertyFilter, so the caller must call only the
   * method that fits the object it passed.
   */
  public AudienceFilterEvaluator(
      MeasurementContextHolder measurementContext,
      String finalAppId,
      int audienceId,
      zzke filterData,
      int filterType) {
    this.filterType = filterType;
    this.measurementContext = measurementContext;
    this.appId = finalAppId;
    this.audienceId = audienceId;
    this.filterData = filterData;
  }

  /**
   * Applies the filter's negation to a match result.
   *
   * @param b The original match state, or null if unknown.
   * @param p {@code true} to negate, {@code false} for no-op.
   * @return Negated value, or null if {@code b} was null.
   */
  public static Boolean invertResult(Boolean b, boolean p) {
    // Undetermined stays undetermined, whatever the negation flag says.
    if (b == null) {
      return null;
    }
    // The comparison with != acts as exclusive-or. With b=true and p=true the result is false;
    // with b=false and p=true it is true; with p=false, b is returned unchanged.
    return b != p;
  }

  /**
   * Evaluates an event filter against an event and its parameters.
   *
   * <p>When the filter matches, the evaluated flags and, for scoped filters, one of the
   * timestamps are updated.</p>
   *
   * @param sessionStart Timestamp used for the first timestamp branch when the count-filter flag is on.
   * @param eventStart Timestamp used for the other timestamp branch when the count-filter flag is on.
   * @param eventData The event with its parameters.
   * @param eventVolumeCount The event count compared against the count filter.
   * @param eventSnapshot Snapshot whose count is used instead for per-user filters.
   * @param alreadyEvaluated true if filter was previously matched.
   * @return {@code true} if a result was produced or no re-evaluation is needed, {@code false} for
   *     an invalid filter or an undetermined result.
   */
  public boolean evaluateEventFilter(
      Long sessionStart,
      Long eventStart,
      zzfs eventData,
      long eventVolumeCount,
      EventSnapshot eventSnapshot,
      boolean alreadyEvaluated) {
    zzoe.zzc();
    final var safeHolder = this.measurementContext;
    var ctx = (MeasurementContext) safeHolder.context;
    // Read once per call. It matters only at the end: when it is on and the filter also has a
    // count filter (zzo()), the caller's sessionStart or eventStart is stored instead of the
    // event's own timestamp.
    boolean shouldCountFromEvent =
        ctx
            .appPackage
            .isEnabled(
                this.appId, MeasurementFlags.audienceUseBundleTimestampForEventCountFilters);
    // The cast throws ClassCastException if this evaluator was built with a property filter.
    final var eventFilterModel = (zzej) this.filterData;

    // Per-user filters compare the snapshot's count instead of the supplied count.
    if (eventFilterModel.zzn()) {
      // Replaces the caller's count before any comparison, so the count filter below sees
      // eventSnapshot.count; eventSnapshot must be non-null in this case.
      eventVolumeCount = eventSnapshot.count;
    }

    PrefixedLogger tagLogger = ctx.logger;
    MeasurementContext.checkInitialized(tagLogger);
    // Level 2 is Log.VERBOSE, so the whole text dump of the filter is built only when verbose
    // logging is enabled for the logger's tag.
    if (Log.isLoggable(tagLogger.getLogTag(), 2)) {
      // Log info for debugging, showing all filter details and event/audience context.
      var logger = ctx.logger;
      MeasurementContext.checkInitialized(logger);
      var logger1 = logger.verboseSink;
      // Logs the filter id only when zzp() is set; otherwise it appears as null.
      logger1.logWithThreeObjects(
          "Evaluating filter. audience, filter, event",
          audienceId,
          eventFilterModel.zzp() ? eventFilterModel.zzb() : null,
          ctx.nameFormatter.formatName(eventFilterModel.zzg()));

      var logger2 = ctx.logger;
      MeasurementContext.checkInitialized(logger2);
      var pl2 = logger2.verboseSink;
      var sb = safeHolder.initialized.formatter;
      // The formatter must pass its initialization check before appendFilterEntry is used below.
      MeasurementComponent.checkInitialized(sb);

      // Builds a protobuf-style text block, for example "event_filter {" followed by filter_id,
      // event_name, an optional filter_type and count filter, and one entry per parameter filter,
      // all at increasing indents.
      StringBuilder sb2 = new StringBuilder();
      sb2.append("\nevent_filter {\n");
      if (eventFilterModel.zzp()) {
        ProtoTextFormatter.appendField(sb2, 0, "filter_id", eventFilterModel.zzb());
      }
      ProtoTextFormatter.appendField(
          sb2,
          0,
          "event_name",
          ((MeasurementContext) sb.context).nameFormatter.formatName(eventFilterModel.zzg()));
      String tmpString =
          ProtoTextFormatter.filterTypeName(
              eventFilterModel.zzk(),
              eventFilterModel.zzm(),
              eventFilterModel.zzn());
      // filterTypeName may return an empty string, in which case the filter_type line is left out.
      if (!tmpString.isEmpty()) {
        ProtoTextFormatter.appendField(sb2, 0, "filter_type", tmpString);
      }
      if (eventFilterModel.zzo()) {
        ProtoTextFormatter.appendCountFilter(
            sb2, 1, "event_count_filter", eventFilterModel.zzf());
      }
      // The "filters" header and its entries are written only when the filter holds at least one
      // parameter filter.
      if (eventFilterModel.zza() > 0) {
        sb2.append("  filters {\n");
        for (var f : (List<zzel>) eventFilterModel.zzh()) {
          sb.appendFilterEntry(sb2, 2, f);
        }
      }
      ProtoTextFormatter.appendIndent(sb2, 1);
      sb2.append("}\n}\n");
      String tmp = sb2.toString();
      pl2.logWithObject(tmp, "Filter definition");
    }

    // The filter needs an ID, and the ID may be at most 256.
    if (!eventFilterModel.zzp()
        || eventFilterModel.zzb() > 256) {
      var logger = ctx.logger;
      MeasurementContext.checkInitialized(logger);
      var pl = logger.warnSink;
      pl.logWithTwoObjects("Invalid event filter ID. appId, id",
              PrefixedLogger.wrapMessage(this.appId),
              String.valueOf(
                  eventFilterModel.zzp()
                      ? eventFilterModel.zzb()
                      : null));
      return false;
    }

    boolean perEvent = eventFilterModel.zzk();
    boolean sessionScoped = eventFilterModel.zzm();
    boolean perUser = eventFilterModel.zzn();
    // Any of the three flags makes the filter scoped. Scoping controls both the early return just
    // below and whether timestamps are written at the end.
    boolean isAnyScoped = (perEvent || sessionScoped || perUser);

    // Already evaluated true and not tied to an enhanced audience: nothing to recheck.
    if (alreadyEvaluated && !isAnyScoped) {
      var logger = ctx.logger;
      MeasurementContext.checkInitialized(logger);
      var pl = logger.verboseSink;
      pl.logWithTwoObjects(
          "Event filter already evaluated true and it is not associated with an enhanced audience. audience ID, filter ID",
          this.audienceId,
          eventFilterModel.zzp()
              ? eventFilterModel.zzb()
              : null);
      return true;
    }

    // The event name is used only in log messages; the match itself depends on the count and the
    // parameters.
    String currentEventName = eventData.zzh();
    Boolean filterResult;

    // Evaluate optional count-based filter for event volume.
    if (eventFilterModel.zzo()) {
      Boolean matchResult;
      try {
        // Compare the event count against the count filter.
        matchResult =
          evaluateNumericFilter(
                    new BigDecimal(eventVolumeCount), eventFilterModel.zzf(), 0.0);
      } catch (NumberFormatException e) {
        matchResult = null; // Numeric conversion failed; unknown
      }
      if (matchResult == null) {
        filterResult = null; // Indeterminate
      } else if (!matchResult) {
        // Negative match: no need to evaluate param filters, immediate fail.
        filterResult = Boolean.FALSE;
      } else {
        // Detect and collect all event param names referenced by usable filters.
        var collectedParamNames = new HashSet<String>();
        boolean failed = false;
        for (var f : (List<zzel>) eventFilterModel.zzh()) {
          if (!f.zze().isEmpty()) {
            collectedParamNames.add(f.zze());
          } else {
            // Filter with empty param name: the result is undetermined.
            var logger = ctx.logger;
            MeasurementContext.checkInitialized(logger);
            var pl = logger.warnSink;
            pl.logWithObject(
                ctx.nameFormatter.formatName(currentEventName),
                "null or empty param name in filter. event");
            filterResult = null;
            failed = true;
            break;
          }
        }
        if (!failed) {
          // Map all available params for efficient lookup by name.
          var affectedParams = new ArrayMap<String, Object>();
          for (var p2 : (List<zzfw>) eventData.zzi()) {
            if (collectedParamNames.contains(p2.zzg())) {
              // If there are multiple with the same name, the latest wins
              if (p2.zzw()) {
                affectedParams.put(p2.zzg(), p2.zzw() ? p2.zzd() : null);
              } else if (p2.zzu()) {
                affectedParams.put(p2.zzg(), p2.zzu() ? p2.zza() : null);
              } else if (p2.zzy()) {
                affectedParams.put(p2.zzg(), p2.zzh());
              } else {
                var logger = ctx.logger;
                MeasurementContext.checkInitialized(logger);
                var pl = logger.warnSink;
                pl.logWithTwoObjects("Unknown value for param. event, param",
                        ctx.nameFormatter.formatName(currentEventName),
                        ctx.nameFormatter.formatParamName(p2.zzg()));

                failed = true;
                break;
              }
            }
          }
          if (!failed) {
            // Third pass: each filter is checked in list order, and the first break decides the
            // result. mismatched means a definite FALSE; a cleared hasAllRequiredParams means
            // undetermined.
            boolean hasAllRequiredParams = true;
            boolean mismatched = false;
            for (var f : (List<zzel>) eventFilterModel.zzh()) {
              // Negation needs both zzh() and zzg(). A filter fails when its match equals
              // negation: a plain filter (negation false) fails on false, and a negated one fails
              // on true, so it passes only when the comparison itself is false.
              boolean negation = f.zzh() && f.zzg();
              String paramName = f.zze();
              if (paramName.isEmpty()) {
                var logger = ctx.logger;
                MeasurementContext.checkInitialized(logger);
                var pl = logger.warnSink;
                pl.logWithObject(
                    ctx.nameFormatter.formatName(currentEventName),
                    "Event has empty param name. event");
                hasAllRequiredParams = false;
                break;
              }
              // A filter whose parameter the event lacks gets null here, which the last branches
              // treat as a definite mismatch rather than as undetermined.
              Object paramValue = affectedParams.get(paramName);
              if (paramValue instanceof Long) {
                // Handle filter comparisons for numeric (Long) input values.
                var numericFilter = f.zzc();
                if (!f.zzi()) {
                  var logger = ctx.logger;
                  MeasurementContext.checkInitialized(logger);
                  var pl = logger.warnSink;
                  pl.logWithTwoObjects("No number filter for long param. event, param",
                          ctx.nameFormatter.formatName(currentEventName),
                          ctx.nameFormatter.formatParamName(paramName));
                  hasAllRequiredParams = false;
                  break;
                }
                Boolean matchNum;
                try {
                  // Long values are compared exactly (tolerance 0.0).
                  matchNum = evaluateNumericFilter(new BigDecimal((Long) paramValue), numericFilter, 0.0);
                } catch (NumberFormatException ex) {
                  matchNum = null;
                }
                if (matchNum == null) {
                  hasAllRequiredParams = false;
                  break;
                }
                if (matchNum == negation) {
                  mismatched = true;
                  break;
                }
              } else if (paramValue instanceof Double) {
                var doubleFilter = f.zzc();
                if (!f.zzi()) {
                  var logger = ctx.logger;
                  MeasurementContext.checkInitialized(logger);
                  var pl = logger.warnSink;
                  pl.logWithTwoObjects("No number filter for double param. event, param",
                          ctx.nameFormatter.formatName(currentEventName),
                          ctx.nameFormatter.formatParamName(paramName));
                  hasAllRequiredParams = false;
                  break;
                }
                Boolean equalOfDouble;
                try {
                  // Doubles get a tolerance of one ulp of the value, which widens equality to an
                  // open window of two ulps on each side. For 1.0, ulp is about 2.22e-16, so the
                  // target must lie within about 4.44e-16. new BigDecimal(double) throws
                  // NumberFormatException for NaN or infinity, and that case becomes null.
                  equalOfDouble =
                      evaluateNumericFilter(
                          new BigDecimal((double) paramValue), doubleFilter, Math.ulp((double) paramValue));
                } catch (NumberFormatException ex) {
                  equalOfDouble = null;
                }
                if (equalOfDouble == null) {
                  hasAllRequiredParams = false;
                  break;
                }
                if (equalOfDouble == negation) {
                  mismatched = true;
                  break;
                }
              } else if (paramValue instanceof String) {
                // Handle string filters. May be raw string or used as numeric probe.
                Boolean equalOfString;
                // When a filter carries both a string filter and a number filter, the string
                // filter wins for string values.
                if (f.zzk()) {
                  // Use the string filter.
                  String s = (String) paramValue;
                  var zzfsVal = f.zzd();
                  var logger = ctx.logger;
                  MeasurementContext.checkInitialized(logger);
                  equalOfString = evaluateStringFilter(s, zzfsVal, logger);
                } else if (f.zzi()) {
                  // Try parse raw string as numeric (if convertible), match numerically.
                  String raw = (String) paramValue;
                  // A non-numeric string under a number filter is undetermined, not a mismatch.
                  // For example "abc" gives null, while "12.5" is parsed as a BigDecimal and
                  // compared exactly.
                  if (!ProtoTextFormatter.isNumeric(raw)) {
                    var logger = ctx.logger;
                    MeasurementContext.checkInitialized(logger);
                    var pl = logger.warnSink;
                    pl.logWithTwoObjects("Invalid param value for number filter. event, param",
                            ctx.nameFormatter.formatName(currentEventName),
                            ctx.nameFormatter.formatParamName(paramName));
                    hasAllRequiredParams = false;
                    break;
                  }
                  var numericFilter = f.zzc();
                  Boolean eqNum = null;
                  if (!ProtoTextFormatter.isNumeric(raw)) {
                    eqNum = null;
                  } else {
                    try {
                      eqNum =
                          evaluateNumericFilter(
                              new BigDecimal(raw), numericFilter, 0.0);
                    } catch (NumberFormatException e) {
                      eqNum = null;
                    }
                  }
                  equalOfString = eqNum;
                } else {
                  var logger = ctx.logger;
                  MeasurementContext.checkInitialized(logger);
                  var pl = logger.warnSink;
                  pl.logWithTwoObjects("No filter for String param. event, param",
                          ctx.nameFormatter.formatName(currentEventName),
                          ctx.nameFormatter.formatParamName(paramName));
                  hasAllRequiredParams = false;
                  break;
                }
                if (equalOfString == null) {
                  hasAllRequiredParams = false;
                  break;
                }
                if (equalOfString == negation) {
                  mismatched = true;
                  break;
                }
              } else if (paramValue == null) {
                // Not found - unsatisfied
                var logger = ctx.logger;
                MeasurementContext.checkInitialized(logger);
                var pl = logger.verboseSink;
                pl.logWithTwoObjects("Missing param for filter. event, param",
                        ctx.nameFormatter.formatName(currentEventName),
                        ctx.nameFormatter.formatParamName(paramName));
                mismatched = true;
                break;
              } else {
                var logger = ctx.logger;
                MeasurementContext.checkInitialized(logger);
                var pl = logger.warnSink;
                pl.logWithTwoObjects("Unknown param type. event, param",
                        ctx.nameFormatter.formatName(currentEventName),
                        ctx.nameFormatter.formatParamName(paramName));
                hasAllRequiredParams = false;
                break;
              }
            }
            // FALSE on a mismatch, TRUE if every param filter matched, else undetermined.
            filterResult = mismatched ? Boolean.FALSE : hasAllRequiredParams ? Boolean.TRUE : null;
          } else {
            filterResult = null;
          }
        } else {
          filterResult = null; // fail
        }
      }
    } else {
      // Only param filters present (no top-level count filter).
      var collectedParamNames = new HashSet<String>();
      boolean failed = false;
      for (var f : (List<zzel>) eventFilterModel.zzh()) {
        if (!f.zze().isEmpty()) {
          collectedParamNames.add(f.zze());
        } else {
          // null or empty param name
          var logger = ctx.logger;
          MeasurementContext.checkInitialized(logger);
          var pl = logger.warnSink;
          pl.logWithObject(
              ctx.nameFormatter.formatName(currentEventName),
               "null or empty param name in filter. event");
          filterResult = null;
          failed = true;
          break;
        }
      }
      if (!failed) {
        var affectedParams = new ArrayMap<String, Object>();
        for (var p2 : (List<zzfw>) eventData.zzi()) {
          if (collectedParamNames.contains(p2.zzg())) {
            if (p2.zzw()) {
              affectedParams.put(p2.zzg(), p2.zzw() ? p2.zzd() : null);
            } else if (p2.zzu()) {
              affectedParams.put(
                  p2.zzg(),
                  p2.zzu() ? p2.zza() : null);
            } else if (p2.zzy()) {
              affectedParams.put(p2.zzg(), p2.zzh());
            } else {
              var logger = ctx.logger;
              MeasurementContext.checkInitialized(logger);
              var pl = logger.warnSink;
              pl.logWithTwoObjects("Unknown value for param. event, param",
                      ctx.nameFormatter.formatName(currentEventName),
                      ctx.nameFormatter.formatParamName(p2.zzg()));
              failed = true;
              break;
            }
          }
        }
        if (!failed) {
          boolean hasAllRequiredParams = true;
          boolean mismatched = false;
          for (var f : (List<zzel>) eventFilterModel.zzh()) {
            boolean negation = f.zzh() && f.zzg();
            String paramName = f.zze();
            if (paramName.isEmpty()) {
              var logger = ctx.logger;
              MeasurementContext.checkInitialized(logger);
              var pl = logger.warnSink;
              pl.logWithObject(
                  ctx.nameFormatter.formatName(currentEventName),
                  "Event has empty param name. event");
              hasAllRequiredParams = false;
              break;
            }
            Object paramValue = affectedParams.get(paramName);
            if (paramValue instanceof Long) {
              var numericFilter = f.zzc();
              if (!f.zzi()) {
                var logger = ctx.logger;
                MeasurementContext.checkInitialized(logger);
                var pl = logger.warnSink;
                pl.logWithTwoObjects("No number filter for long param. event, param",
                        ctx.nameFormatter.formatName(currentEventName),
                        ctx.nameFormatter.formatParamName(paramName));
                hasAllRequiredParams = false;
                break;
              }
              Boolean matchNum;
              try {
                matchNum = evaluateNumericFilter(new BigDecimal((Long) paramValue), numericFilter, 0.0);
              } catch (NumberFormatException ex) {
                matchNum = null;
              }
              if (matchNum == null) {
                hasAllRequiredParams = false;
                break;
              }
              if (matchNum == negation) {
                mismatched = true;
                break;
              }
            } else if (paramValue instanceof Double) {
              var doubleFilter = f.zzc();
              if (!f.zzi()) {
                var logger = ctx.logger;
                MeasurementContext.checkInitialized(logger);
                var pl = logger.warnSink;
                pl.logWithTwoObjects("No number filter for double param. event, param",
                        ctx.nameFormatter.formatName(currentEventName),
                        ctx.nameFormatter.formatParamName(paramName));
                hasAllRequiredParams = false;
                break;
              }
              Boolean equalOfDouble;
              try {
                equalOfDouble =
                    evaluateNumericFilter(new BigDecimal((double) paramValue), doubleFilter, Math.ulp((double) paramValue));
              } catch (NumberFormatException ex) {
                equalOfDouble = null;
              }
              if (equalOfDouble == null) {
                hasAllRequiredParams = false;
                break;
              }
              if (equalOfDouble == negation) {
                mismatched = true;
                break;
              }
            } else if (paramValue instanceof String) {
              Boolean equalOfString;
              if (f.zzk()) {
                String s = (String) paramValue;
                var zzfsVal = f.zzd();
                var logger = ctx.logger;
                MeasurementContext.checkInitialized(logger);
                equalOfString = evaluateStringFilter(s, zzfsVal, logger);
              } else if (f.zzi()) {
                String raw = (String) paramValue;
                if (!ProtoTextFormatter.isNumeric(raw)) {
                  var logger = ctx.logger;
                  MeasurementContext.checkInitialized(logger);
                  var pl = logger.warnSink;
                  pl.logWithTwoObjects("Invalid param value for number filter. event, param",
                          ctx.nameFormatter.formatName(currentEventName),
                          ctx.nameFormatter.formatParamName(paramName));
                  hasAllRequiredParams = false;
                  break;
                }
                var numericFilter = f.zzc();
                Boolean eqNum = null;
                if (!ProtoTextFormatter.isNumeric(raw)) {
                  eqNum = null;
                } else {
                  try {
                    eqNum =
                        evaluateNumericFilter(
                            new BigDecimal(raw), numericFilter, 0.0);
                  } catch (NumberFormatException e) {
                    eqNum = null;
                  }
                }
                equalOfString = eqNum;
              } else {
                var logger = ctx.logger;
                MeasurementContext.checkInitialized(logger);
                var pl = logger.warnSink;
                pl.logWithTwoObjects("No filter for String param. event, param",
                        ctx.nameFormatter.formatName(currentEventName),
                        ctx.nameFormatter.formatParamName(paramName));
                hasAllRequiredParams = false;
                break;
              }
              if (equalOfString == null) {
                hasAllRequiredParams = false;
                break;
              }
              if (equalOfString == negation) {
                mismatched = true;
                break;
              }
            } else if (paramValue == null) {
              var logger = ctx.logger;
              MeasurementContext.checkInitialized(logger);
              var pl = logger.verboseSink;
              pl.logWithTwoObjects("Missing param for filter. event, param",
                      ctx.nameFormatter.formatName(currentEventName),
                      ctx.nameFormatter.formatParamName(paramName));
              mismatched = true;
              break;
            } else {
              PrefixedLogger l3 = ctx.logger;
              MeasurementContext.checkInitialized(l3);
              l3.warnSink.logWithTwoObjects(
                  "Unknown param type. event, param",
                  ctx.nameFormatter.formatName(currentEventName),
                  ctx.nameFormatter.formatParamName(paramName));
              hasAllRequiredParams = false;
              break;
            }
          }
          filterResult = mismatched ? Boolean.FALSE : hasAllRequiredParams ? Boolean.TRUE : null;
        } else {
          filterResult = null;
        }
      } else {
        filterResult = null;
      }
    }

    var logger = ctx.logger;
    MeasurementContext.checkInitialized(logger);
    // Null is logged as the string "null" so the log line always has a value.
    logger.verboseSink.logWithObject(
        filterResult == null ? "null" : filterResult, "Event filter result");

    // Finally, update the evaluated flag, the match result and the scoped timestamps.
    if (filterResult == null) {
      return false;
    }
    // Set for both TRUE and FALSE results, so it means "some result was produced", not "matched".
    eventFilterEvaluated = Boolean.TRUE;
    // Timestamps are written only for a scoped filter that matched and whose event has zzu().
    // zzm() filters fill sessionTimestamp and the others fill eventTimestamp. With the flag on and
    // a count filter present, the caller's value is stored instead, and it may be null.
    if (isAnyScoped && filterResult && eventData.zzu()) {
      Long ts = eventData.zzd();
      if (eventFilterModel.zzm()) {
        sessionTimestamp =
            (shouldCountFromEvent && eventFilterModel.zzo())
                ? sessionStart
                : ts;
      } else {
        eventTimestamp =
            (shouldCountFromEvent && eventFilterModel.zzo())
                ? eventStart
                : ts;
      }
    }
    // Only TRUE is stored, so a later FALSE never overwrites an earlier TRUE: calls giving TRUE
    // then FALSE leave eventFilterResult TRUE.
    if (filterResult) {
      eventFilterResult = filterResult;
    }
    return true;
  }

  /**
   * Evaluates a user property filter against a user property.
   *
   * @param sessionStart Timestamp that replaces the property's timestamp when present.
   * @param eventStart Timestamp used instead under the bundle-end-timestamp flag for some filters.
   * @param property The user property.
   * @param alreadyEvaluated If true, evaluates an audience already matched previously.
   * @return {@code true} if a result was produced or no re-evaluation is needed, else {@code false}.
   */
  public boolean evaluatePropertyFilter(
      Long sessionStart,
      Long eventStart,
      zzgl property,
      boolean alreadyEvaluated) {
    zzoe.zzc();
    var ctx = (MeasurementContext) this.measurementContext.context;
    // Read once per call; it is used only near the end to prefer eventStart as the timestamp for
    // some filters.
    boolean useEventTimestamp = ctx.appPackage.isEnabled(this.appId, MeasurementFlags.audienceUseBundleEndTimestamp);
    // The cast throws ClassCastException if this evaluator was built with an event filter.
    final var propertyFilterModel = (zzes) this.filterData;

    boolean perEvent = propertyFilterModel.zzg();
    boolean sessionized = propertyFilterModel.zzh();
    boolean userScoped = propertyFilterModel.zzi();
    boolean isScoped = (perEvent || sessionized || userScoped);

    // Already evaluated true and not tied to an enhanced audience: nothing to recheck.
    if (alreadyEvaluated && !isScoped) {
      var l = ctx.logger;
      MeasurementContext.checkInitialized(l);
      var pl = l.verboseSink;
      pl.logWithTwoObjects("Property filter already evaluated true and it is not associated with an enhanced audience. audience ID, filter ID",
              this.audienceId,
              propertyFilterModel.zzj() ? propertyFilterModel.zza() : null);
      return true;
    }

    Boolean filterResult;
    // A property filter holds a single inner filter. Negation here comes from zzg() alone, whereas
    // the event path also requires zzh().
    zzel filterValue = propertyFilterModel.zzb();
    boolean negation = filterValue.zzg();

    // Handle range for long user property.
    if (property.zzr()) {
      if (!filterValue.zzi()){
        var logger = ctx.logger;
        MeasurementContext.checkInitialized(logger);
        var pl = logger.warnSink;
        pl.logWithObject(ctx.nameFormatter.formatPropertyName(property.zzf()),
            "No number filter for long property. property" );
        filterResult = null;
      } else {
        long val = property.zzb();
        var numericFilter = filterValue.zzc();
        Boolean rawResult;
        try {
          // A long property is compared exactly, then negated through invertResult, which keeps
          // null as null.
          rawResult = evaluateNumericFilter(new BigDecimal(val), numericFilter, 0.0);
        } catch (NumberFormatException e) {
          rawResult = null;
        }
        filterResult = invertResult(rawResult, negation);
      }
    } else if (property.zzq()) {
      // Handle range or match for double user property.
      if (!filterValue.zzi()) {
        var l = ctx.logger;
        MeasurementContext.checkInitialized(l);
        var pl = l.warnSink;
        pl.logWithObject(
            ctx.nameFormatter.formatPropertyName(property.zzf()),
            "No number filter for double property. property");
        filterResult = null;
      } else {
        double val = property.zza();
        var numericFilter = filterValue.zzc();
        Boolean rawResult;
        try {
          // A double property uses the value's ulp as tolerance, the same as double event
          // parameters.
          rawResult = evaluateNumericFilter(new BigDecimal(val), numericFilter, Math.ulp(val));
        } catch (NumberFormatException e) {
          rawResult = null;
        }
        filterResult = invertResult(rawResult, negation);
      }
    } else if (property.zzt()) {
      // Either string match or attempt to parse property string for number filter
      String propertyStringVal;
      Boolean rawResult;
      // A string filter takes priority; a number filter is used only when there is no string
      // filter.
      if (filterValue.zzk()) {
        propertyStringVal = property.zzg();
        var zzfsVal = filterValue.zzd();
        var logger = ctx.logger;
        MeasurementContext.checkInitialized(logger);
        rawResult = evaluateStringFilter(propertyStringVal, zzfsVal, logger);
        filterResult = invertResult(rawResult, negation);
      } else if (!filterValue.zzi()) {
        var logger = ctx.logger;
        MeasurementContext.checkInitialized(logger);
        var pl = logger.warnSink;
        pl.logWithObject(
            ctx.nameFormatter.formatPropertyName(property.zzf()),
            "No string or number filter defined. property");
        filterResult = null;
      } else {
        propertyStringVal = property.zzg();
        // A non-numeric string under a number filter is undetermined, and the raw value is logged
        // with the warning.
        if (!ProtoTextFormatter.isNumeric(propertyStringVal)) {
          var l = ctx.logger;
          MeasurementContext.checkInitialized(l);
          var pl = l.warnSink;
          pl.logWithTwoObjects(
                  "Invalid user property value for Numeric number filter. property, value",
                  ctx.nameFormatter.formatPropertyName(property.zzf()),
                  property.zzg());
          filterResult = null;
        } else {
          var numericFilter = filterValue.zzc();
          rawResult = null;
          if (ProtoTextFormatter.isNumeric(propertyStringVal)) {
            try {
              rawResult =
                  evaluateNumericFilter(
                      new BigDecimal(propertyStringVal), numericFilter, 0.0);
            } catch (NumberFormatException e) {
              rawResult = null;
            }
          }
          filterResult = invertResult(rawResult, negation);
        }
      }
    } else {
      var l = ctx.logger;
      MeasurementContext.checkInitialized(l);
      l.warnSink.logWithObject(
          ctx.nameFormatter.formatPropertyName(property.zzf()),
          "User property has no value, property");
      filterResult = null;
    }

    // Log computed result for verbose diagnostics.
    var ll = ctx.logger;
    MeasurementContext.checkInitialized(ll);
    ll.verboseSink.logWithObject(
        filterResult == null ? "null" : filterResult, "Property filter result");

    // Update the evaluated flag, the match result and the scoped timestamps.
    if (filterResult == null) {
      return false;
    }
    eventFilterEvaluated = Boolean.TRUE;
    // A failed user-scoped filter returns before the result and timestamps are stored, so an
    // earlier TRUE in eventFilterResult survives.
    if (userScoped && !filterResult) {
      // User-scope and fail; do nothing.
      return true;
    }
    // Reaching here with alreadyEvaluated set implies a scoped filter; in that case the result is
    // overwritten only when zzg() is set, otherwise the first stored result is kept.
    if (!alreadyEvaluated || propertyFilterModel.zzg()) {
      eventFilterResult = filterResult;
    }
    if (isScoped && filterResult && property.zzs()) {
      // Timestamp precedence: the property's zzc(), then sessionStart if non-null, then eventStart
      // if the flag is on, the filter has zzg() but not zzh(), and eventStart is non-null.
      // Example: with all three values present and that flag combination, eventStart is stored.
      Long propTime = property.zzc();
      if (sessionStart != null) propTime = sessionStart;
      if (useEventTimestamp && propertyFilterModel.zzg() && !propertyFilterModel.zzh() && eventStart != null) propTime = eventStart;
      // zzh() filters store into sessionTimestamp; every other scoped filter stores into
      // eventTimestamp.
      if (propertyFilterModel.zzh()) {
        sessionTimestamp = propTime;
      } else {
        eventTimestamp = propTime;
      }
    }
    return true;
  }

  /**
   * Evaluates a string filter against a supplied string value.
   *
   * @param str Input string (may be null).
   * @param filter The filter criteria (must not be null).
   * @param logger Logger for an invalid regular expression, may be null.
   * @return {@code true} if matches, {@code false} if fails, or {@code null} if inconclusive.
   */
  public static Boolean evaluateStringFilter(String str, zzex filter, final PrefixedLogger logger) {
    String found;
    // filter must be non-null; a null input string gives null (undetermined) rather than false.
    Preconditions.checkNotNull(filter);
    if (str == null) return null;
    // A filter without zzi(), or with match code 1, has nothing to match and returns null.
    if (!filter.zzi()
        || filter.zzj() == 1) {
      return null;
    } else {
      int type = filter.zzj();
      // Match code 7 is usable only when zza() is non-zero, which also means the list below is
      // loaded; every other code needs zzh().
      if (type
          == 7
              ? filter.zza() != 0
              : filter.zzh()) {
        int match = filter.zzj();
        boolean caseSensitive =
            filter.zzf();
        // Case-insensitive matching works by upper-casing both sides with Locale.ENGLISH. The
        // expected string is left as-is for the regex code (2), which uses Pattern flags instead,
        // and for the list code (7), which compares the list.
        if (caseSensitive || match == 2 || match == 7) {
          found = filter.zzd();
        } else {
          found = filter.zzd().toUpperCase(Locale.ENGLISH);
        }
        List<String> set;
        // The list is read only when zza() is non-zero, and it is copied upper-cased when matching
        // is case-insensitive. For example ["Red","blue"] becomes ["RED","BLUE"].
        if (filter.zza() == 0) {
          set = null;
        } else {
          set = filter.zze();
          if (!caseSensitive) {
            var ml = new ArrayList<String>(set.size());
            for (var s : set) {
              ml.add(s.toUpperCase(Locale.ENGLISH));
            }
            set = Collections.unmodifiableList(ml);
          }
        }
        // qt holds the pattern only for the regex code, so case 1 of the switch can run only for
        // code 2.
        final String qt = match == 2 ? found : null;
        // The list code needs a non-empty list; every other code needs an expected string.
        if (match == 7) {
          if (set == null || set.isEmpty()) {
            return null;
          }
        } else if (found == null) {
          return null;
        }

        // The input is upper-cased only for non-regex codes. Example: input "Hello" with
        // case-insensitive prefix "he" becomes "HELLO".startsWith("HE"), which is true.
        if (!caseSensitive && match != 2) {
          str = str.toUpperCase(Locale.ENGLISH);
        }
        // Switching on match-1 maps the codes as follows: 2 is a full regex match, 3 startsWith, 4
        // endsWith, 5 contains, 6 equals and 7 list membership. Any other code falls through to
        // null.
        switch (match-1) {
          case 1:
            if (qt == null) {
              break;
            }
            // Case-insensitive regexes get both CASE_INSENSITIVE and UNICODE_CASE, so folding also
            // covers non-ASCII letters.
            final int cmp = caseSensitive == true ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
            try {
              // matches() requires the whole input to match: pattern "ab" rejects "xaby", while
              // ".*ab.*" accepts it.
              return Pattern.compile(qt, cmp).matcher(str).matches();
            } catch (PatternSyntaxException e) {
              if (logger != null) {
                logger.warnSink.logWithObject(qt, "Invalid regular expression in REGEXP audience filter. expression");
              }
              return null;
            }
          case 2:
            return str.startsWith(found);
          case 3:
            return str.endsWith(found);
          case 4:
            return str.contains(found);
          case 5:
            return str.equals(found);
          case 6:
            // Membership uses exact, already case-adjusted strings.
            return set != null ? set.contains(str) : null;
        }
        return null;
      } else {
        return null;
      }
    }
  }

  /**
   * Applies a numeric predicate (with tolerance for decimal comparisons)
   * against the given input for the provided comparison filter.
   *
   * @param input The value being evaluated (arbitrary precision).
   * @param filter The numeric filter criteria.
   * @param tolerance Tolerance for equality; 0.0 compares exactly.
   * @return {@code true} if numeric match, {@code false} for mismatch, or null if uncomputable.
   */
  public static Boolean evaluateNumericFilter(BigDecimal input, zzeq filter, double tolerance) {
    final BigDecimal addend0;
    final BigDecimal addend1;
    final BigDecimal target;
    Preconditions.checkNotNull(filter);
    // A filter without zzg(), or with operator code 1, returns null.
    if (!filter.zzg()
        || filter.zzm() == 1) {
      return null;
    }
    int op =
        filter.zzm();
    // The between operator (5) needs both bounds, zzk() and zzj(); every other operator needs
    // zzh().
    if (op
            == 5
        ? !filter.zzk()
            || !filter.zzj()
        : !filter.zzh()) {
      return null;
    }
    op = filter.zzm();
    if (filter.zzm()
        == 5) {
      // Bounds and targets are numeric strings checked with isNumeric before parsing; a
      // non-numeric one, or one BigDecimal rejects, makes the filter undetermined rather than
      // throwing.
      if (!ProtoTextFormatter.isNumeric(
              filter.zze())
          || !ProtoTextFormatter.isNumeric(
              filter.zzd())) {
        return null;
      }
      try {
        addend0 = new BigDecimal(filter.zze());
        addend1 = new BigDecimal(filter.zzd());
        target = null;
      } catch (NumberFormatException ignored) {
        return null;
      }
    } else if (!ProtoTextFormatter.isNumeric(filter.zzc())) {
      return null;
    } else {
      try {
        target = new BigDecimal(filter.zzc());
        addend0 = null;
        addend1 = null;
      } catch (NumberFormatException ignored) {
        return null;
      }
    }
    if (op == 5
            ? addend0 == null
            : target == null) {
      return null;
    }
    // Switching on op-1 maps the codes as follows: 2 is less-than, 3 greater-than, 4 equality and
    // 5 inclusive between. The comparison uses compareTo, so scale is ignored, and "1.0" equals
    // "1.00".
    switch (op - 1) {
      case 1:
        if (target == null) {
          break;
        }
        return input.compareTo(target) < 0;
      case 2:
        if (target == null) {
          break;
        }
        return input.compareTo(target) > 0;
      case 3:
        if (target == null) {
          break;
        }
        // A non-zero tolerance turns equality into an open interval of target plus or minus twice
        // the tolerance. Example: target 1.5 and tolerance 0.25 give (1.0, 2.0), so 1.0 fails and
        // 1.9 passes.
        if (tolerance != 0.0) {
          return input.compareTo(target.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) > 0
                  && input.compareTo(target.add(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) < 0;
        }
        return input.compareTo(target) == 0;
      case 4:
        if (addend0 == null) {
          break;
        }
        // Both bounds are inclusive: with zze() "1" and zzd() "5", the inputs 1 and 5 pass and
        // 5.01 fails. If the lower bound exceeds the upper, nothing passes.
        return input.compareTo(addend0) >= 0 && input.compareTo(addend1) <= 0;
    }
    // Any other operator code gives an undetermined result.
    return null;
  }
}
