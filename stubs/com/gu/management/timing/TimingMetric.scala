// Stand-in for the management library's TimingMetric, counting calls and their ms.
package com.gu.management.timing

class TimingMetric {
  var name: String = _
  var count = 0L
  var totalTimeInMillis = 0L

  def setManagementStatusElementName(name: String) {
    this.name = name
  }

  def recordTimeSpent(millis: Long) {
    count += 1
    totalTimeInMillis += millis
  }
}
