/*
 * Keeps a fixed set of 20 preset motto strings in a public static list, filled once when the class
 * loads, in the order they are added.
 */
package com.dalvedor.soft.android.poster.util;

import java.util.ArrayList;
import java.util.List;

public final class MottoUtil {
    /**
     * Shared and mutable, so any change a caller makes is seen by every other reader.
     */
    public static List<String> mottos = new ArrayList<>();

    static {
        mottos.add("不要以为有钱就可以得到一切东西，就像李嘉诚，他都快88岁了，至今都没有我的微信！ 但，你有！要珍惜！");
        mottos.add("买房要趁早，越等价越高。");
        mottos.add("我在等一个要买房子的人...");
        mottos.add("一觉醒来 发现身边都是依靠自己的人，而身后空无一人 所以只能咬着牙继续前行。");
        mottos.add("别说这座城市太现实，只问自己有没有去实现。");
        mottos.add("生活告诉我们不要总是想要放弃，那么再多的机会也会失去。");
        mottos.add("快忘了法定节假日快忘记家人的生日，却总记得你哪天有空。");
        mottos.add("追随过艳阳，沐浴过暴雨，才能看见我看到彩虹。");
        mottos.add("走过车水马龙的街头巷角 看过千姿百态的冷面寒颜 这就是你看到我今日的无坚不摧。");
        mottos.add("你刚好需要 我刚好专业 仅此而已。");
        mottos.add("工作再忙别忘看房 毕竟涨100万比挣100万容易多了。");
        mottos.add("想送你一段机缘你却视而不见。");
        mottos.add("首付给你降了，利息也给你降了，现在连契税也给你降了，全世界都在帮你，而你却还在等降价..");
        mottos.add("打败你的不是房价 而是在等待。");
        mottos.add("您终于明白，只有房子，才是永恒不变的奢饰品。一种，会长大的贵重资产。");
        mottos.add("人生的价值，即以其人对于当代所做的工作为尺度。");
        mottos.add("总在这个时候，出来冒个泡。万一你要买房 找不到我怎么办？？");
        mottos.add("有一种缘，放手后成为风景，有一颗心，坚持中方现真诚。");
        mottos.add("我用一生做一件事，就是帮您安家。");
        mottos.add("用心服务每一个客户，您的满意我的追求。");
    }
}
