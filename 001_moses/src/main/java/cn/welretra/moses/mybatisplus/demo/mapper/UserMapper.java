package cn.welretra.moses.mybatisplus.demo.mapper;

import cn.welretra.moses.mybatisplus.demo.entity.User;

import com.baomidou.mybatisplus.mapper.BaseMapper;

/**
 * <p>
 * 	用户表 Mapper 接口
 * </p>
 */
public interface UserMapper extends BaseMapper<User> {

}
