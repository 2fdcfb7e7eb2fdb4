package app.config2

/** The Play Billing purchase manager, under the name the order callbacks use. */
typealias PayManager = BillingManager

/** The purchase analytics, under the name the purchase callbacks use. */
typealias PurchaseReporter = AnalyticsTracker
