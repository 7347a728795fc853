CREATE TABLE recipes (_id INTEGER PRIMARY KEY, category TEXT, name TEXT, ingredients TEXT, steps TEXT, flavor TEXT, cmode TEXT, caishi TEXT, description TEXT, photo TEXT);
INSERT INTO recipes VALUES (1, '荤菜', '宫保鸡丁', '鸡腿肉、花生米、干辣椒、花椒、葱、姜、蒜', '鸡丁用盐、料酒、淀粉腌好；干辣椒、花椒炒香，下鸡丁滑炒，加葱姜蒜和糖醋汁，最后放花生米翻匀。', '煳辣荔枝味', '炒', '川菜', '鸡丁鲜嫩，花生香脆，咸甜酸辣兼有。', 'gongbaojiding.png');
INSERT INTO recipes VALUES (2, '荤菜', '东坡肉', '带皮五花肉、黄酒、酱油、冰糖、葱、姜', '五花肉焯水切方块，锅底铺葱姜，肉皮朝下码好，加黄酒、酱油、冰糖，小火焖两小时，再上笼蒸半小时。', '咸甜', '焖', '浙菜', '相传为苏东坡所创，肥而不腻，酥烂入味。', 'dongporou.png');
INSERT INTO recipes VALUES (3, '荤菜', '回锅肉', '猪后腿肉、青蒜、郫县豆瓣、甜面酱、豆豉', '猪肉整块煮至八成熟，切薄片，下锅煸至灯盏窝，加豆瓣、豆豉、甜面酱炒香，放青蒜炒匀。', '咸鲜微辣', '炒', '川菜', '川菜之首，家家会做，肉片香而不腻。', 'huiguorou.png');
INSERT INTO recipes VALUES (4, '素菜', '鱼香茄子', '茄子、泡辣椒、葱、姜、蒜、白糖、醋', '茄子切条炸软，泡辣椒和姜蒜炒出红油，倒入茄子和糖醋芡汁，撒葱花出锅。', '鱼香味', '烧', '川菜', '不用鱼而有鱼香，咸甜酸辣，下饭佳品。', 'yuxiangqiezi.png');
INSERT INTO recipes VALUES (5, '素菜', '地三鲜', '土豆、茄子、青椒、蒜、酱油、淀粉', '土豆、茄子切块分别炸至金黄，青椒略炸，蒜末炒香，加酱油和水淀粉，倒入三样翻匀。', '咸鲜', '烧', '东北菜', '东北家常菜，三样时蔬一锅烧，软糯入味。', 'disanxian.png');
