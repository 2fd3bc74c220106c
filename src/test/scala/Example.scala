/*
 * Times doubling each integer argument through the shared solr query metric, then prints its call
 * count and total milliseconds.
 */
import com.gu.openplatform.api.management.TimingMetrics.solrQueryTimingMetric
import com.gu.openplatform.api.util.{Logging, LoggingStopWatch}
import solrQueryTimingMetric._

object Example extends App with Logging {
  for (arg <- args)
    // Infix precedence makes the doubled integer the timed block.
    println(new LoggingStopWatch(log, "query " + arg, solrQueryTimingMetric) executeAndLogWithMetricUpdate arg.toInt * 2)
  println(s"$name: $count calls, $totalTimeInMillis ms")
}
