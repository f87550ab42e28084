package com.ondot.graph.myspend.listener;

/** Stand-in for the pie chart's listener: the inner circle tap and the links shown in it. */
public interface PieChartListener extends e {
    void onOpenMerchantTransactions();

    void onViewAll();
}
