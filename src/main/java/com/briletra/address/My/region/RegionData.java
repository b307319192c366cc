/*
 * Parses one delimited text constant of province and city names into lookup structures and serves
 * them as fresh lists. The constructor splits the text into rows, then builds a map from each
 * row's province name to its city list; both the rows array and the map are kept as instance
 * state. getProvinces reads the rows array again to list provinces in text order, while getCities
 * answers from the map. Both methods return new ArrayList objects, so callers may change them
 * without touching the stored data.
 */
package com.briletra.address.My.region;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Nothing here is static, so each instance parses the text again in its constructor and holds its
 * own rows array and map.
 */
public class RegionData {
    /**
     * Maps a province name, which is the text before "&&" in a row, to the city names after it. It
     * is filled once in the constructor and only read afterwards. HashMap iteration order is not
     * the text order, which is why getProvinces does not iterate this map.
     */
    private HashMap<String, List<String>> provinceCities;

    /**
     * Java runs instance field initializers before the constructor body, including regionData
     * declared below, so the text is already set when loadRows reads it.
     */
    public RegionData() {
        provinceCities = new HashMap<String, List<String>>();
        // loadRows must run first: indexCities loops over rows, which stays null until loadRows
        // assigns it, so swapping these two calls would throw NullPointerException.
        loadRows();
        indexCities();
    }

    /**
     * Holds one string per province row, in the order the rows appear in regionData; for example,
     * rows[0] begins with "北京&&东城区&". loadRows sets it once, and both indexCities and getProvinces
     * read it.
     */
    private String[] rows;

    private void loadRows() {

        // String.split takes a regex, but & has no special meaning there, so "&&&" matches
        // literally. In "延庆县&&&天津" there is only one run of three ampersands, so "延庆县" stays
        // whole. The last row has no trailing "&&&", so the final piece is the whole "海外&&...&其他"
        // row.
        rows = regionData.split("&&&");
    }

    private void indexCities() {
        String province;
        List<String> cities;
        for (String row : rows) {
            // Each row must contain "&&", because a row without it would make index 1 on the next
            // line throw ArrayIndexOutOfBoundsException. For "海南&&海口&三亚&其他", split("&&") gives
            // ["海南", "海口&三亚&其他"], and index 0 is the province.
            province = row.split("&&")[0];
            // The second piece is split on a single & into city names, so "海口&三亚&其他" yields three
            // entries, and "香港&&香港" yields a one-element list. Arrays.asList wraps the array in a
            // fixed-size list, so adding or removing through it throws
            // UnsupportedOperationException, which is why getCities copies it before handing it
            // out.
            cities = Arrays.asList(row.split("&&")[1].split("&"));
            // If two rows had the same province name, put would keep only the later row's cities,
            // and the earlier list would be lost.
            provinceCities.put(province, cities);
        }
    }

    /**
     * Splits every row again instead of reading the map keys, so the result follows the text
     * order: 北京, 天津, 河北, and so on through 海外. A new list is built on each call, so a caller's
     * changes to it never reach this object.
     */
    public ArrayList<String> getProvinces() {
        ArrayList<String> list = new ArrayList<String>();
        for (String row : rows) {
            // Takes the same index-0 piece that indexCities uses as a map key, so every name
            // returned here can be passed to getCities.
            list.add(row.split("&&")[0]);
        }
        return list;
    }

    /**
     * province must exactly match a name from getProvinces. For any other value, including null,
     * the map lookup returns null and the loop below throws NullPointerException. Example:
     * getCities("海南") returns [海口, 三亚, 其他] in text order.
     */
    public ArrayList<String> getCities(String province) {
        List<String> list = provinceCities.get(province);
        // The stored list is fixed-size and shared by every caller, so it is copied element by
        // element into a growable list. This lets the caller add or remove cities without altering
        // what later calls see.
        ArrayList<String> cities = new ArrayList<>();
        for (String s : list) {
            cities.add(s);
        }
        // Each call returns a distinct list, so two calls for the same province give equal but
        // separate lists.
        return cities;
    }


    // Rows are separated by "&&&"; each row is "province&&city&city&...".
    public final String regionData =
            "北京&&"
                    + "东城区&"
                    + "西城区&"
                    + "崇文区&"
                    + "宣武区&"
                    + "朝阳区&"
                    + "丰台区&"
                    + "石景山区&"
                    + "海淀区&"
                    + "门头沟区&"
                    + "房山区&"
                    + "通州区&"
                    + "顺义区&"
                    + "昌平区&"
                    + "大兴区&"
                    + "怀柔区&"
                    + "平谷区&"
                    + "密云县&"
                    + "延庆县&&&"

                    + "天津&&"
                    + "和平区&"
                    + "河东区&"
                    + "河西区&"
                    + "南开区&"
                    + "河北区&"
                    + "红桥区&"
                    + "塘沽区&"
                    + "汉沽区&"
                    + "大港区&"
                    + "东丽区&"
                    + "西青区&"
                    + "津南区&"
                    + "北辰区&"
                    + "武清区&"
                    + "宝坻区&"
                    + "宁河县&"
                    + "静海县&"
                    + "蓟县&&&"

                    + "河北&&"
                    + "石家庄&"
                    + "唐山&"
                    + "秦皇岛&"
                    + "邯郸&"
                    + "邢台&"
                    + "保定&"
                    + "张家口&"
                    + "承德&"
                    + "沧州&"
                    + "廊坊&"
                    + "衡水&&&"

                    + "山西&&"
                    + "太原&"
                    + "大同&"
                    + "阳泉&"
                    + "长治&"
                    + "晋城&"
                    + "朔州&"
                    + "晋中&"
                    + "运城&"
                    + "忻州&"
                    + "临汾&"
                    + "吕梁&&&"

                    + "内蒙古&&"
                    + "呼和浩特&"
                    + "包头&"
                    + "乌海&"
                    + "赤峰&"
                    + "通辽&"
                    + "鄂尔多斯&"
                    + "呼伦贝尔&"
                    + "兴安盟&"
                    + "锡林郭勒盟&"
                    + "乌兰察布盟&"
                    + "巴彦淖尔盟&"
                    + "阿拉善盟&&&"

                    + "辽宁&&"
                    + "沈阳&"
                    + "大连&"
                    + "鞍山&"
                    + "抚顺&"
                    + "本溪&"
                    + "丹东&"
                    + "锦州&"
                    + "营口&"
                    + "阜新&"
                    + "辽阳&"
                    + "盘锦&"
                    + "铁岭&"
                    + "朝阳&"
                    + "葫芦岛&&&"

                    + "吉林&&"
                    + "长春&"
                    + "吉林&"
                    + "四平&"
                    + "辽源&"
                    + "通化&"
                    + "白山&"
                    + "松原&"
                    + "白城&"
                    + "延边朝鲜族自治州&&&"

                    + "黑龙江&&"
                    + "哈尔滨&"
                    + "齐齐哈尔&"
                    + "鸡西&"
                    + "鹤岗&"
                    + "双鸭山&"
                    + "大庆&"
                    + "伊春&"
                    + "佳木斯&"
                    + "七台河&"
                    + "牡丹江&"
                    + "黑河&"
                    + "绥化&"
                    + "大兴安岭&&&"

                    + "上海&&"
                    + "黄浦区&"
                    + "卢湾区&"
                    + "徐汇区&"
                    + "长宁区&"
                    + "静安区&"
                    + "普陀区&"
                    + "闸北区&"
                    + "虹口区&"
                    + "杨浦区&"
                    + "闵行区&"
                    + "宝山区&"
                    + "嘉定区&"
                    + "浦东新区&"
                    + "金山区&"
                    + "松江区&"
                    + "青浦区&"
                    + "南汇区&"
                    + "奉贤区&"
                    + "崇明县&&&"

                    + "江苏&&"
                    + "南京&"
                    + "无锡&"
                    + "徐州&"
                    + "常州&"
                    + "苏州&"
                    + "南通&"
                    + "连云港&"
                    + "淮安&"
                    + "盐城&"
                    + "扬州&"
                    + "镇江&"
                    + "泰州&"
                    + "宿迁&&&"

                    + "浙江&&"
                    + "杭州&"
                    + "宁波&"
                    + "温州&"
                    + "嘉兴&"
                    + "湖州&"
                    + "绍兴&"
                    + "金华&"
                    + "衢州&"
                    + "舟山&"
                    + "台州&"
                    + "丽水&&&"

                    + "安徽&&"
                    + "合肥&"
                    + "芜湖&"
                    + "蚌埠&"
                    + "淮南&"
                    + "马鞍山&"
                    + "淮北&"
                    + "铜陵&"
                    + "安庆&"
                    + "黄山&"
                    + "滁州&"
                    + "阜阳&"
                    + "宿州&"
                    + "巢湖&"
                    + "六安&"
                    + "亳州&"
                    + "池州&"
                    + "宣城&&&"


                    + "福建&&"
                    + "福州&"
                    + "厦门&"
                    + "莆田&"
                    + "三明&"
                    + "泉州&"
                    + "漳州&"
                    + "南平&"
                    + "龙岩&"
                    + "宁德&&&"


                    + "江西&&"
                    + "南昌&"
                    + "景德镇&"
                    + "萍乡&"
                    + "九江&"
                    + "新余&"
                    + "鹰潭&"
                    + "赣州&"
                    + "吉安&"
                    + "宜春&"
                    + "抚州&"
                    + "上饶&&&"

                    + "山东&&"
                    + "济南&"
                    + "青岛&"
                    + "淄博&"
                    + "枣庄&"
                    + "东营&"
                    + "烟台&"
                    + "潍坊&"
                    + "济宁&"
                    + "泰安&"
                    + "威海&"
                    + "日照&"
                    + "莱芜&"
                    + "临沂&"
                    + "德州&"
                    + "聊城&"
                    + "滨州&"
                    + "菏泽&&&"


                    + "河南&&"
                    + "郑州&"
                    + "开封&"
                    + "洛阳&"
                    + "平顶山&"
                    + "安阳&"
                    + "鹤壁&"
                    + "新乡&"
                    + "焦作&"
                    + "濮阳&"
                    + "许昌&"
                    + "漯河&"
                    + "三门峡&"
                    + "南阳&"
                    + "商丘&"
                    + "信阳&"
                    + "周口&"
                    + "驻马店&&&"

                    + "湖北&&"
                    + "武汉&"
                    + "黄石&"
                    + "十堰&"
                    + "宜昌&"
                    + "襄樊&"
                    + "鄂州&"
                    + "荆门&"
                    + "孝感&"
                    + "荆州&"
                    + "黄冈&"
                    + "咸宁&"
                    + "随州&"
                    + "恩施土家族苗族自治州&&&"

                    + "湖南&&"
                    + "长沙&"
                    + "株洲&"
                    + "湘潭&"
                    + "衡阳&"
                    + "邵阳&"
                    + "岳阳&"
                    + "常德&"
                    + "张家界&"
                    + "益阳&"
                    + "郴州&"
                    + "永州&"
                    + "怀化&"
                    + "娄底&"
                    + "湘西土家族苗族自治州&&&"

                    + "广东&&"
                    + "广州&"
                    + "韶关&"
                    + "深圳&"
                    + "珠海&"
                    + "汕头&"
                    + "佛山&"
                    + "江门&"
                    + "湛江&"
                    + "茂名&"
                    + "肇庆&"
                    + "惠州&"
                    + "梅州&"
                    + "汕尾&"
                    + "河源&"
                    + "阳江&"
                    + "清远&"
                    + "东莞&"
                    + "中山&"
                    + "潮州&"
                    + "揭阳&"
                    + "云浮&&&"

                    + "广西&&"
                    + "南宁&"
                    + "柳州&"
                    + "桂林&"
                    + "梧州&"
                    + "北海&"
                    + "防城港&"
                    + "钦州&"
                    + "贵港&"
                    + "玉林&"
                    + "百色&"
                    + "贺州&"
                    + "河池&"
                    + "来宾&"
                    + "崇左&&&"

                    + "海南&&"
                    + "海口&"
                    + "三亚&"
                    + "其他&&&"

                    + "重庆&&"
                    + "万州区&"
                    + "涪陵区&"
                    + "渝中区&"
                    + "大渡口区&"
                    + "江北区&"
                    + "沙坪坝区&"
                    + "九龙坡区&"
                    + "南岸区&"
                    + "北碚区&"
                    + "万盛区&"
                    + "双桥区&"
                    + "渝北区&"
                    + "巴南区&"
                    + "黔江区&"
                    + "长寿区&"
                    + "綦江县&"
                    + "潼南县&"
                    + "铜梁县&"
                    + "大足县&"
                    + "荣昌县&"
                    + "璧山县&"
                    + "梁平县&"
                    + "城口县&"
                    + "丰都县&"
                    + "垫江县&"
                    + "武隆县&"
                    + "忠县&"
                    + "开县&"
                    + "云阳县&"
                    + "奉节县&"
                    + "巫山县&"
                    + "巫溪县&"
                    + "石柱土家族自治县&"
                    + "秀山土家族苗族自治县&"
                    + "酉阳土家族苗族自治县&"
                    + "彭水苗族土家族自治县&"
                    + "江津市&"
                    + "合川市&"
                    + "永川区&"
                    + "南川市&&&"

                    + "四川&&"
                    + "成都&"
                    + "自贡&"
                    + "攀枝花&"
                    + "泸州&"
                    + "德阳&"
                    + "绵阳&"
                    + "广元&"
                    + "遂宁&"
                    + "内江&"
                    + "乐山&"
                    + "南充&"
                    + "眉山&"
                    + "宜宾&"
                    + "广安&"
                    + "达州&"
                    + "雅安&"
                    + "巴中&"
                    + "资阳&"
                    + "阿坝&"
                    + "甘孜&"
                    + "凉山&&&"

                    + "贵州&&"
                    + "贵阳&"
                    + "六盘水&"
                    + "遵义&"
                    + "安顺&"
                    + "铜仁&"
                    + "黔西南&"
                    + "毕节&"
                    + "黔东南&"
                    + "黔南&&&"

                    + "云南&&"
                    + "昆明&"
                    + "曲靖&"
                    + "玉溪&"
                    + "保山&"
                    + "昭通&"
                    + "楚雄&"
                    + "红河&"
                    + "文山&"
                    + "思茅&"
                    + "西双版纳&"
                    + "大理&"
                    + "德宏&"
                    + "丽江&"
                    + "怒江&"
                    + "迪庆&"
                    + "临沧&&&"

                    + "西藏&&"
                    + "拉萨&"
                    + "昌都&"
                    + "山南&"
                    + "日喀则&"
                    + "那曲&"
                    + "阿里&"
                    + "林芝&&&"

                    + "陕西&&"
                    + "西安&"
                    + "铜川&"
                    + "宝鸡&"
                    + "咸阳&"
                    + "渭南&"
                    + "延安&"
                    + "汉中&"
                    + "榆林&"
                    + "安康&"
                    + "商洛&&&"

                    + "甘肃&&"
                    + "兰州&"
                    + "嘉峪关&"
                    + "金昌&"
                    + "白银&"
                    + "天水&"
                    + "武威&"
                    + "张掖&"
                    + "平凉&"
                    + "酒泉&"
                    + "庆阳&"
                    + "定西&"
                    + "陇南&"
                    + "临夏&"
                    + "甘南&&&"

                    + "青海&&"
                    + "西宁&"
                    + "海东&"
                    + "海北&"
                    + "黄南&"
                    + "海南&"
                    + "果洛&"
                    + "玉树&"
                    + "海西&&&"

                    + "宁夏&&"
                    + "银川&"
                    + "石嘴山&"
                    + "吴忠&"
                    + "固原&&&"

                    + "新疆&&"
                    + "乌鲁木齐&"
                    + "克拉玛依&"
                    + "吐鲁番&"
                    + "哈密&"
                    + "昌吉&"
                    + "博尔塔拉&"
                    + "巴音郭楞&"
                    + "阿克苏&"
                    + "克孜勒苏&"
                    + "喀什&"
                    + "和田&"
                    + "伊犁&"
                    + "塔城&"
                    + "阿勒泰&&&"


                    + "台湾&&"
                    + "台北&"
                    + "高雄&"
                    + "其他&&&"

                    + "香港&&"
                    + "香港&&&"

                    + "澳门&&"
                    + "澳门&&&"


                    + "海外&&"
                    + "美国&"
                    + "英国&"
                    + "法国&"
                    + "俄罗斯&"
                    + "加拿大&"
                    + "巴西&"
                    + "澳大利亚&"
                    + "印尼&"
                    + "泰国&"
                    + "马来西亚&"
                    + "新加坡&"
                    + "菲律宾&"
                    + "越南&"
                    + "印度&"
                    + "日本&"
                    + "其他";
}
