/*
 * Holds every person on the map in a slot array and drives their per-frame logic, addition,
 * removal, lookup and save/load. addPerson fills free slots and doubles the array when it is full.
 * logic() packs the live persons to the front in ascending y order and runs them in that order.
 * saveGame writes one entry per slot, and loadGame reads entries back in that layout. Staff are
 * stored only as an id: loadGame notes their slot in staffFlag, and seatById must run afterwards
 * to put the staff objects from peronHandler back into those slots.
 */
package com.ralrelio.person;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.storage.DataBase;
import com.ralrelio.mapParse.BaseMapManager;

import java.io.DataInputStream;
import java.util.Vector;

public class SpriteManager {

	/**
	 * Points to the most recently constructed manager.
	 */
	public static SpriteManager instance;

	public static byte PERSON_STAFF = 1;
	public static byte PERSON_BESINESS = 2;
	public static byte PERSON_CUSTOMER = 3;
	public static byte PERSON_NOBODY = 4;

	/**
	 * Starts with 32 slots. addPerson doubles the array when full, and trimPerson, clearDay and
	 * loadGame replace it. Any slot may be null.
	 */
	private FairyPerson personList[] = new FairyPerson[32];
	private int[][] staffFlag;// 载入时记录各位置上的员工：[0]为1表示有员工，[1]为员工objectId

	private BaseMapManager baseMapManager;

	public SpriteManager(BaseMapManager baseMapManager) {

		this.baseMapManager = baseMapManager;
		instance = this;
	}

	/**
	 * 每天清空营业数据
	 */
	public void clearDay() {
		// Drops every person by swapping in a fresh 32-slot array.
		personList = new FairyPerson[32];
	}

	/**
	 * 清空员工数据 用于重排员工
	 */
	public void clearStaff() {
		int length = personList.length;
		for (int i = 0; i < length; i++) {
			if (personList[i] != null) {
				if (personList[i] instanceof Staff) {
					personList[i] = null;
				}
			}
		}
		// Compaction happens only after the array has grown past its initial 32 slots; otherwise
		// the freed staff slots stay null for reuse.
		if (length > 32)
			trimPerson();
	}

	/**
	 * 把数组重新排列去掉NULL数据
	 */
	public void trimPerson() {
		int length = personList.length;
		// 先计算有多少人
		int pp = 0;
		for (int i = 0; i < length; i++) {
			if (personList[i] != null) {
				pp++;
			}
		}
		// The new length is the person count rounded up to a power of two, so 5 persons give 8
		// slots with 3 trailing nulls. Order among the persons is kept.
		pp = MathUtils.nextPowerOfTwo(pp);

		int count = 0;
		FairyPerson[] newPerList = new FairyPerson[pp];
		// 生成新别表
		for (int i = 0; i < length; i++) {
			if (personList[i] != null) {
				newPerList[count] = personList[i];
				count++;
			}
		}
		personList = newPerList;
	}

	/**
	 * 获取当前在场的人物
	 * 
	 * @return
	 */
	public Vector<FairyPerson> getAllPerson() {
		Vector<FairyPerson> vPerson = new Vector<FairyPerson>();
		int length = personList.length;
		for (int i = 0; i < length; i++) {
			if (personList[i] != null) {
				if (personList[i].isExist) {
					// Customers whose actState is 3 or 4 are counted as gone. Every person
					// returned also has updataDecide run on it as a side effect.
					if (personList[i] instanceof Customer) {
						// 已离场的顾客不计入
						if (((Customer) personList[i]).actState == 3
								|| ((Customer) personList[i]).actState == 4) {
							continue;
						}
					}
					personList[i].updataDecide();
					vPerson.add(personList[i]);
				}
			}
		}
		return vPerson;
	}

	/**
	 * 刷新项目
	 */
	public void logic() {
		Vector<FairyPerson> vPerson = new Vector<FairyPerson>();
		int length = personList.length;
		// Persons with isExist false are dropped here, not only skipped. The array length stays
		// the same, and the tail is set to null.
		for (int i = 0; i < length; i++) {
			if (personList[i] != null) {
				if (personList[i].isExist) {
					vPerson.add(personList[i]);
				}
			}
		}
		int size = vPerson.size();
		FairyPerson[] temp = new FairyPerson[size];
		vPerson.copyInto(temp);
		// 对读人逻辑进行Y轴排序
		sort(temp);
		for (int j = 0; j < length; j++) {
			if (j < size) {
				personList[j] = temp[j];
				// logic runs in ascending y order, the order produced by sort.
				personList[j].logic();
			} else {
				personList[j] = null;
			}
		}
	}

	public void clickPerson(float screenX, float screenY) {
		int length = personList.length;
		for (int i = 0; i < length; i++) {
			if (personList[i] != null) {
				if (personList[i].isExist) {
					// 所有人物中只有用户可以操作
					if (personList[i] instanceof Customer) {
						((Customer) personList[i]).clickEvent(screenX, screenY);
					}
				}
			}
		}
	}

	/**
	 * 对所有人物进行排序
	 * 
	 * @param blocks
	 */
	public void sort(FairyPerson[] blocks) {
		// Exchange sort by pos.y, ascending and in place. It is quadratic, and persons with equal
		// y may change relative order.
		for (int i = 0; i < blocks.length; i++) {
			for (int j = i + 1; j < blocks.length; j++) {
				if (blocks[i].pos.y > blocks[j].pos.y) {
					FairyPerson temp = blocks[i];
					blocks[i] = blocks[j];
					blocks[j] = temp;
				}
			}
		}
	}

	/**
	 * 增加角色
	 */
	public void addPerson(FairyPerson person) {
		int length = personList.length;
		for (int i = 0; i < length; i++) {
			// The first slot that is null or holds a removed person is reused. The person is
			// marked as existing.
			if (personList[i] == null) {
				personList[i] = person;
				personList[i].isExist = true;
				return;
			} else if (!personList[i].isExist) {
				personList[i] = person;
				personList[i].isExist = true;
				return;
			}
		}
		// 扩容
		FairyPerson[] ftemp = new FairyPerson[length * 2];
		for (int j = 0; j < length; j++) {
			ftemp[j] = personList[j];
		}
		personList = ftemp;
		addPerson(person);
	}

	/**
	 * 移除人物
	 * 
	 * @param staff
	 */
	public void remPerson(FairyPerson staff) {
		for (int i = 0; i < personList.length; i++) {
			// Matching is by reference, and only the first matching slot is cleared.
			if (personList[i] == staff) {
				personList[i].isExist = false;
				personList[i] = null;
				break;
			}
		}
	}

	/**
	 * 获取所有人物
	 * 
	 * @return
	 */
	public FairyPerson[] getPersonList() {
		return personList;
	}

	/**
	 * 通过objectId寻找人物 但标识符要区分员工和顾客
	 * 
	 * @param objectIds
	 * @param perType
	 * @return
	 */
	public FairyPerson getObjectIds(int objectIds, byte perType) {
		for (int i = 0; i < personList.length; i++) {
			if (personList[i] != null) {
				// Only the customer and staff types are searched. Any other perType falls through
				// to the not-found message and returns null.
				if (perType == PERSON_CUSTOMER) {
					if (personList[i] instanceof Customer) {
						if (personList[i].ObjectId == objectIds)
							return personList[i];
					}
				} else if (perType == PERSON_STAFF) {
					if (personList[i] instanceof Staff) {
						if (personList[i].ObjectId == objectIds)
							return personList[i];
					}
				}

			}
		}
		System.err.println("没有找到对应的人物");
		return null;
	}

	/**
	 * 对所有精灵ID重新排序，
	 * 
	 * 方法执行前需要对数组整理
	 */
	public void sortSpriteObjectId() {
		// After compaction each ObjectId equals its slot index, so ids become 0..n-1 in the
		// current array order.
		trimPerson();
		int size = personList.length;
		for (int i = 0; i < size; i++) {
			if (personList[i] != null) {
				personList[i].ObjectId = i;
			}
		}

	}

	/**
	 * 检查执行商店的整理员工表中的空位,进入游戏时执行。若执行那么自动清空所有员工数据重新排序
	 */
	public void seatById() {
		// 执行前先把所有老板和玩家还原
		for (int i = 0; i < personList.length; i++)
			if (personList[i] != null) {
				personList[i].seatById();
			}
		// 进行员工排序
		for (int i = 0; i < staffFlag.length; i++) {
			// staffFlag is set only by loadGame, and its length is the saved slot count. Each
			// staff member goes back into the slot it was saved in, taken from the staff vector by
			// its saved objectId.
			if (staffFlag[i][0] == 1) {
				int objectId = staffFlag[i][1];
				personList[i] = (FairyPerson) baseMapManager.peronHandler.getStaffVector().get(objectId);
				personList[i].seatById();

			}
		}
	}

	public void saveGame(DataBase dataBase) {
		int size = personList.length;// 暂定长度
		// Layout: the slot count, then for each slot a boolean presence flag. A present slot adds
		// a kind byte and an int ObjectId, and customers and businesses append their own data.
		// Removed persons are written as absent.
		dataBase.putInt(size);
		for (int i = 0; i < size; i++) {
			if (personList[i] == null) {
				dataBase.putBool(false);
			} else {
				if (!personList[i].isExist) {
					dataBase.putBool(false);
				} else {
					dataBase.putBool(true);
					if (personList[i] instanceof Customer) {
						dataBase.putByte(PERSON_CUSTOMER);
						dataBase.putInt(personList[i].ObjectId);
						((Customer) personList[i]).save(dataBase);

					} else if (personList[i] instanceof Staff) {
						dataBase.putByte(PERSON_STAFF);// 员工不存储数据
						dataBase.putInt(personList[i].ObjectId);
					} else if (personList[i] instanceof Business) {
						dataBase.putByte(PERSON_BESINESS);
						dataBase.putInt(personList[i].ObjectId);

						((Business) personList[i]).save(dataBase);
					} else {
						dataBase.putByte(PERSON_NOBODY);
						dataBase.putInt(personList[i].ObjectId);
						System.err.println("nobody~~~~~~");
					}

				}
			}

		}
	}

	public void loadGame(DataInputStream din) throws Exception {
		// The array is rebuilt at the saved length and read in the same order saveGame wrote it.
		int size = din.readInt();
		staffFlag = new int[size][2];
		personList = new FairyPerson[size];
		for (int i = 0; i < personList.length; i++) {
			boolean isHave = din.readBoolean();
			if (isHave) {
				byte kind = din.readByte();
				int objectId = din.readInt();
				if (kind == PERSON_CUSTOMER) {// 顾客类型
					personList[i] = new Customer(baseMapManager, baseMapManager.peronHandler);
					((Customer) personList[i]).load(din);
					personList[i].ObjectId = objectId;
				} else if (kind == PERSON_STAFF) {// 员工类型
					// Staff slots stay null here; seatById fills them later from staffFlag.
					staffFlag[i][0] = 1;
					staffFlag[i][1] = objectId;
				} else if (kind == PERSON_BESINESS) {
					personList[i] = new Business(null, baseMapManager, baseMapManager.peronHandler);
					((Business) personList[i]).load(din);
					personList[i].ObjectId = objectId;
				} else if (kind == PERSON_NOBODY) {
					// This kind has no further data in the stream, so its slot is left null.
					System.err.println("nobody~~~~~~");
				}
			}

		}
	}

}
