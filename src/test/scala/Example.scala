import com.gu.openplatform.api.management.TimingMetrics.solrQueryTimingMetric
import com.gu.openplatform.api.util.{Logging, LoggingStopWatch}

// How a caller times its queries: one per argument, each read as a number.
object Example extends App with Logging {
  for (arg <- args)
    println(new LoggingStopWatch(log, "query " + arg, solrQueryTimingMetric) executeAndLogWithMetricUpdate arg.toInt * 2)
  println(solrQueryTimingMetric.name + ": " + solrQueryTimingMetric.count + " calls, " + solrQueryTimingMetric.totalTimeInMillis + " ms")
}
